// Stand-in for the react-native-viewpager package (its modules serve only JavaScript).
package com.reactnativecommunity.viewpager;

import com.facebook.react.ReactPackage;

public class RNCViewPagerPackage implements ReactPackage {}
