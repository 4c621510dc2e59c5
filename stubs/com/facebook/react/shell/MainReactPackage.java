// Stand-in for React Native's MainReactPackage (its modules serve only JavaScript).
package com.facebook.react.shell;

import com.facebook.react.ReactPackage;

/**
 * Registers no modules, unlike React Native's.
 */
public class MainReactPackage implements ReactPackage {}
