/*
 * Passes every incoming Firebase Cloud Messaging message, with this service as context, to a fresh
 * NotificationHandler's showNotification.
 */
package com.fenvador.Notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives FCM messages and shows each as a notification.
 */
public class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        new NotificationHandler().showNotification(this, remoteMessage);
    }
}
