package com.fenvador;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launchShowsSplashAndHidesItAfterFiveSeconds() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(4));
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void javaScriptHidesSplash() throws Exception {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    activity.callNativeModule("SplashScreenNative", "hide");
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }
}
