/*
 * Exposes to JavaScript a native module named SplashScreenNative. Its hide method closes the
 * splash screen on the current activity, so script code can dismiss it before MainActivity's
 * five-second timer does.
 */
package com.fenvador;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import org.devio.rn.splashscreen.SplashScreen;

public class SplashScreenNative extends ReactContextBaseJavaModule {
    ReactApplicationContext reactContext;
    public SplashScreenNative(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext; 
    }

    @ReactMethod
    public void hide() {
        SplashScreen.hide(reactContext.getCurrentActivity());
    } 

    @Override
    public String getName() {
        return "SplashScreenNative"; 
    }
}
