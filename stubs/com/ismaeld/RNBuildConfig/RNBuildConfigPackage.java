// Stand-in for the react-native-build-config package (its modules serve only JavaScript).
package com.ismaeld.RNBuildConfig;

import com.facebook.react.ReactPackage;

/**
 * Registers no modules, unlike the library.
 */
public class RNBuildConfigPackage implements ReactPackage {
  public RNBuildConfigPackage(Class<?> buildConfig) {
  }
}
