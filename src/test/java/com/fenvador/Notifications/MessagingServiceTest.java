/*
 * Feeds RemoteMessage bundles straight to MessagingService.onMessageReceived and inspects what the
 * shadow NotificationManager holds. deliver clears the manager first, so exactly one notification
 * must appear per call. shown reads the displayed title and text, and tap reads the intent behind
 * the content PendingIntent. The tests cover the mp_title, mp_message and mp_campaign_id data
 * keys, the channel and the opening intent, and when the gcm.n fields replace the data fields.
 */
package com.fenvador.Notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.fenvador.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
  private final MessagingService service = Robolectric.setupService(MessagingService.class);
  private final NotificationManager manager = service.getSystemService(NotificationManager.class);

  /** Delivers a message as FCM does; returns the notification posted. */
  private Notification deliver(String... keysAndValues) throws InterruptedException {
    Thread.sleep(2); // ids come from the millisecond clock
    Bundle bundle = new Bundle();
    // Arguments are read as key/value pairs, so an odd count fails on the missing value.
    for (int i = 0; i < keysAndValues.length; i += 2) {
      bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
    }
    // Clearing first lets size() == 1 prove that this delivery posted exactly one notification.
    manager.cancelAll();
    service.onMessageReceived(new RemoteMessage(bundle));
    assertEquals(1, shadowOf(manager).size());
    return shadowOf(manager).getAllNotifications().get(0);
  }

  private static String shown(Notification n) {
    return n.extras.getString(Notification.EXTRA_TITLE) + "/" + n.extras.getString(Notification.EXTRA_TEXT);
  }

  private static Intent tap(Notification n) {
    return shadowOf(n.contentIntent).getSavedIntent();
  }

  @Test
  public void dataMessagePostsNotificationThatOpensAppWithCampaign() throws Exception {
    Notification first = deliver("mp_title", "T", "mp_message", "M", "mp_campaign_id", "c1");
    // Every post is expected on channel 1234, with the mp_ keys giving title and text.
    assertEquals("1234", first.getChannelId());
    assertEquals("T/M", shown(first));
    assertEquals(MainActivity.class.getName(), tap(first).getComponent().getClassName());
    assertTrue(tap(first).getBooleanExtra("IS_FROM_NOTIFICATION", false));
    assertEquals("c1", tap(first).getStringExtra("MIXPANEL_CAMPAIGN_ID"));

    Notification second = deliver("mp_title", "T", "mp_message", "M", "mp_campaign_id", "c2");
    // The later post must not cancel the earlier notification's PendingIntent; both stay usable.
    assertFalse(shadowOf(first.contentIntent).isCanceled());
    assertFalse(shadowOf(second.contentIntent).isCanceled());
  }

  @Test
  public void notificationBlockWinsOnlyWithTitleAndBody() throws Exception {
    Notification full = deliver("gcm.n.e", "1", "gcm.n.title", "NT", "gcm.n.body", "NB",
        "mp_title", "T", "mp_message", "M", "mp_campaign_id", "c1");
    assertEquals("NT/NB", shown(full));
    // With gcm.n.e plus both gcm.n.title and gcm.n.body, those fields win, and the campaign extra
    // is the empty string, not null.
    assertEquals("", tap(full).getStringExtra("MIXPANEL_CAMPAIGN_ID"));

    // With only gcm.n.title present, the plain title and body keys are shown instead of the mp_
    // ones, giving DT/DB.
    Notification partial = deliver("gcm.n.e", "1", "gcm.n.title", "NT",
        "title", "DT", "body", "DB", "mp_title", "T", "mp_message", "M");
    assertEquals("DT/DB", shown(partial));
  }
}
