// Stand-in for the react-native-splash-screen package (its modules serve only JavaScript).
package org.devio.rn.splashscreen;

import com.facebook.react.ReactPackage;

/**
 * Registers no modules, unlike the library.
 */
public class SplashScreenReactPackage implements ReactPackage {}
