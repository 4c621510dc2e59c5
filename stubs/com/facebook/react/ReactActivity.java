// Stand-in for React Native's ReactActivity: its JavaScript engine cannot run here, so this does the
// host's part: it keeps every package's native modules by name and calls their @ReactMethods.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ReactActivity extends Activity {
  private final Map<String, NativeModule> nativeModules = new HashMap<>();
  private ReactApplicationContext reactContext;

  protected abstract String getMainComponentName();

  protected abstract List<ReactPackage> getPackages();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    reactContext = new ReactApplicationContext(getApplicationContext());
    for (ReactPackage reactPackage : getPackages()) {
      for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
        nativeModules.put(module.getName(), module);
      }
    }
    View rootView = new View(this);
    // A plain tagged View, unlike React Native, which renders this JavaScript component.
    rootView.setTag(getMainComponentName());
    setContentView(rootView);
  }

  @Override
  protected void onResume() {
    super.onResume();
    reactContext.setCurrentActivity(this);
  }

  @Override
  protected void onDestroy() {
    reactContext.setCurrentActivity(null);
    super.onDestroy();
  }

  /**
   * React Native has no such method; there, JavaScript makes these calls.
   */
  public void callNativeModule(String moduleName, String methodName) throws Exception {
    NativeModule module = nativeModules.get(moduleName);
    Method method = module.getClass().getMethod(methodName);
    if (!method.isAnnotationPresent(ReactMethod.class)) {
      throw new NoSuchMethodException(methodName);
    }
    method.invoke(module);
  }
}
