/*
 * Turns an incoming Firebase message into a system notification that opens MainActivity when
 * tapped. getData gathers the title, body and Mixpanel campaign id, first from the message's
 * notification block and otherwise from its data payload. showNotification hands those to
 * showLocalNotification, which can also be called directly. The tap intent carries
 * IS_FROM_NOTIFICATION and the campaign id, which MainActivity reads to track the open.
 */
package com.fenvador.Notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.fenvador.MainActivity;
import com.fenvador.R;

import java.util.HashMap;
import java.util.Map;

public class NotificationHandler {
    /**
     * The single channel used for every post; its id also serves as the user-visible channel name.
     */
    private static final String CHANNEL_ID = "1234";

    /**
     * Falls back to the data payload whenever the notification block lacks a title or a body; any
     * title or body found in the payload then replaces the one read from the block. The campaign
     * id comes only from the payload. Example: title "Hi" in the block with no body, plus payload
     * {mp_message: "Go", mp_campaign_id: "7"}, gives title "Hi", body "Go" and id "7". If an
     * exception occurs before the puts, the map comes back with keys missing and lookups yield
     * null.
     */
    private Map<String, String> getData(RemoteMessage remoteMessage) {
        Map<String, String> retValue = new HashMap<>();
        try {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            boolean foundFromNotification = false;
            String title = "";
            String body = "";
            // Defaults are empty strings, so a missing field gives "" rather than null;
            // MainActivity skips tracking for an empty campaign id.
            String mixpanelCampaignId = "";

            if (notification != null) {
                boolean hasTitle = false;

                if (notification.getTitle() != null) {
                    title = notification.getTitle();
                    hasTitle = true;
                }

                // Only counts as found when both title and body are present
                if (notification.getBody() != null) {
                    body = notification.getBody();
                    foundFromNotification = hasTitle;
                }
            }


            if (!foundFromNotification) {
                Map<String, String> payloadData = remoteMessage.getData();
                if (payloadData != null && payloadData.size() > 0) {

                    if (payloadData.get("title") != null) {
                        title = payloadData.get("title");
                    } else if (payloadData.get("mp_title") != null) {
                        title = payloadData.get("mp_title");
                    }

                    if (payloadData.get("body") != null) {
                        body = payloadData.get("body");
                    } else if (payloadData.get("mp_message") != null) {
                        body = payloadData.get("mp_message");
                    }

                    if (payloadData.get("mp_campaign_id") != null) {
                        mixpanelCampaignId = payloadData.get("mp_campaign_id");
                    }

                }
            }
            retValue.put("title", title);
            retValue.put("body", body);
            retValue.put("mixpanelCampaignId", mixpanelCampaignId);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return retValue;
    }

    void showNotification(Context context, RemoteMessage remoteMessage) {
        Map<String, String> map = getData(remoteMessage);
        showLocalNotification(context, map.get("title"), map.get("body"), map.get("mixpanelCampaignId"));
    }

    public static void showLocalNotification(Context context, String title, String body, String campaignId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("IS_FROM_NOTIFICATION", true);
        intent.putExtra("MIXPANEL_CAMPAIGN_ID", campaignId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setFlags replaces the flag added above, leaving CLEAR_TOP plus SINGLE_TOP, so a running
        // MainActivity receives the intent through onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Casting the millisecond clock to int gives each post its own id, so notifications stack
        // instead of replacing one another. It is also the request code, so CANCEL_CURRENT leaves
        // the taps of earlier notifications live.
        int notificationId = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId /* Request code */, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.BigTextStyle bigtext = new NotificationCompat.BigTextStyle();
        // BigTextStyle shows the full body when the notification is expanded, while setContentText
        // supplies the collapsed single line.
        bigtext.bigText(body);
        bigtext.setBigContentTitle(title);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setSound(defaultSoundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true)
                .setStyle(bigtext)
                .setContentIntent(pendingIntent);
        Notification notification = notificationBuilder.build();
        notification.contentIntent = pendingIntent;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Only required for api 26 or above. 
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset the importance the user
            // chose, so repeating this on every post keeps user settings.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(notificationId /* ID of notification */, notification);
    }
}
