// Stand-in for the react-native-fs package (its modules serve only JavaScript).
package com.rnfs;

import com.facebook.react.ReactPackage;

/**
 * Registers no modules; the library registers its file module.
 */
public class RNFSPackage implements ReactPackage {}
