/*
 * Hosts the React Native app, registers its native packages, and shows a splash screen on creation
 * that is hidden five seconds later. The activity may be started or brought forward by an intent
 * with IS_FROM_NOTIFICATION set and a non-empty MIXPANEL_CAMPAIGN_ID. In that case both onCreate
 * and onNewIntent pass the id to one helper, which records a Mixpanel $app_open event. The
 * Mixpanel instance is kept in a field and created on first use.
 */
package com.fenvador;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.devfd.RNGeocoder.RNGeocoderPackage;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.ismaeld.RNBuildConfig.RNBuildConfigPackage;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.rnfs.RNFSPackage;

import java.util.Arrays;
import java.util.List;

import org.devio.rn.splashscreen.SplashScreen;
import org.devio.rn.splashscreen.SplashScreenReactPackage;
import org.json.JSONObject;

public class MainActivity extends ReactActivity {
  MixpanelAPI mixpanelAPI; 
  /**
   * Fetches the Mixpanel instance on first use, then tracks $app_open with the campaign id as its
   * only property; JSON or tracking errors are printed rather than thrown.
   */
  private void pushNotificationOpenEventToMixpanel(String campaign_id) {
    if (mixpanelAPI == null) {
      mixpanelAPI = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
    }

    if (mixpanelAPI != null) {
      try {
        JSONObject props = new JSONObject(); 
        props.put("campaign_id", campaign_id);
        mixpanelAPI.track("$app_open", props); 
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    SplashScreen.show(this);

    if (getIntent() != null && getIntent().getBooleanExtra("IS_FROM_NOTIFICATION", false)) {
      if (getIntent().getStringExtra("MIXPANEL_CAMPAIGN_ID") != null && !getIntent().getStringExtra("MIXPANEL_CAMPAIGN_ID").isEmpty()) {
        // mixpanel tracking 
        pushNotificationOpenEventToMixpanel(getIntent().getStringExtra("MIXPANEL_CAMPAIGN_ID"));
      }
    }

    try {
      // The Handler binds to the looper of the thread running onCreate, which is the main thread,
      // so runOnUiThread runs the hide directly.
      new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
              runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      SplashScreen.hide(MainActivity.this);
                  }
              });
          }
      }, 5000);
  } catch (Exception e) {
      e.printStackTrace();
  }
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Reached when a notification tap finds this activity already in the task;
    // NotificationHandler's CLEAR_TOP and SINGLE_TOP flags route the intent here instead of
    // creating a new instance.
    if (intent != null && intent.getBooleanExtra("IS_FROM_NOTIFICATION", false)) {
      if (intent.getStringExtra("MIXPANEL_CAMPAIGN_ID") != null && !intent.getStringExtra("MIXPANEL_CAMPAIGN_ID").isEmpty()) {
        // mixpanel tracking 
        pushNotificationOpenEventToMixpanel(intent.getStringExtra("MIXPANEL_CAMPAIGN_ID"));
      }
    }
  }

  protected List<ReactPackage> getPackages() {
    return Arrays.asList(
        new MainReactPackage(),
        new RNCViewPagerPackage(),
        new RNGeocoderPackage(),
        new RNBuildConfigPackage(com.facebook.BuildConfig.class),
        new RNFSPackage(),
        new CustomPackage(),
        new SplashScreenReactPackage());
  }

  @Override
  protected String getMainComponentName() {
    return "fenvaDor";
  }
}
