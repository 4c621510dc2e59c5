// Stand-in for the react-native-fs package: its modules serve only JavaScript, which cannot run here.
package com.rnfs;

import com.facebook.react.ReactPackage;

public class RNFSPackage implements ReactPackage {}
