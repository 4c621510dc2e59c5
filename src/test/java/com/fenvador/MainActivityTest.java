/*
 * Checks MainActivity under Robolectric in three areas: how long the splash dialog lives, hiding
 * it through the module call path JavaScript would use, and Mixpanel app-open tracking from
 * notification intents. The start helper puts a mock or null client into mixpanelAPI before setup.
 * The opened helper builds the two extras a notification tap carries.
 */
package com.fenvador;

import android.content.Intent;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private static MainActivity start(Intent intent, MixpanelAPI mixpanel) {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
    // Assigned on the unstarted activity so that the create step run by setup already sees this
    // client.
    controller.get().mixpanelAPI = mixpanel;
    return controller.setup().get();
  }

  private static Intent opened(boolean fromNotification, String campaign) {
    return new Intent().putExtra("IS_FROM_NOTIFICATION", fromNotification)
        .putExtra("MIXPANEL_CAMPAIGN_ID", campaign);
  }

  @Test
  public void launchShowsSplashAndHidesItAfterFiveSeconds() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // After four seconds the splash must still show, and after the fifth it must be gone, so the
    // hide time falls in (4 s, 5 s].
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

  @Test
  public void notificationOpenTracksCampaign() {
    MixpanelAPI mixpanel = mock(MixpanelAPI.class);
    // The first campaign comes from the launch intent and the second from onNewIntent, so two
    // $app_open events are expected, in that order.
    start(opened(true, "c1"), mixpanel).onNewIntent(opened(true, "c2"));
    ArgumentCaptor<JSONObject> props = ArgumentCaptor.forClass(JSONObject.class);
    verify(mixpanel, times(2)).track(eq("$app_open"), props.capture());
    assertEquals("c1", props.getAllValues().get(0).optString("campaign_id"));
    assertEquals("c2", props.getAllValues().get(1).optString("campaign_id"));
  }

  @Test
  public void otherStartsTrackNothing() {
    MixpanelAPI mixpanel = mock(MixpanelAPI.class);
    // All four starts share one mock and must leave it untouched: missing flag, false flag, null
    // campaign and empty campaign.
    start(new Intent().putExtra("MIXPANEL_CAMPAIGN_ID", "c1"), mixpanel);
    start(opened(false, "c1"), mixpanel);
    start(opened(true, null), mixpanel);
    start(opened(true, ""), mixpanel);
    verifyNoInteractions(mixpanel);
  }

  @Test
  public void notificationOpenCreatesRealClient() {
    // Given null, the activity is expected to end up with a client of its own.
    assertNotNull(start(opened(true, "c1"), null).mixpanelAPI);
  }
}
