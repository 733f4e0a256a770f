package com.raldabex.onesignalhandler;

import android.content.Context;
import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

/**
 * Hears each push as it arrives; OneSignal shows it itself, so this only logs what came.
 */
public class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
    private final Context context;

    public NotificationReceivedHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationReceived(OSNotification notification) {
        Log.i(context.getPackageName(), "Push received: " + notification.payload.title);
    }
}
