/*
 * Supplies React Native with one native module, SplashScreenNative, built on the given context;
 * each call returns a new instance in a one-element immutable list.
 */
package com.fenvador;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/**
 * Registers the app's own native modules with React Native.
 */
public class CustomPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new SplashScreenNative(reactContext));
    }
}
