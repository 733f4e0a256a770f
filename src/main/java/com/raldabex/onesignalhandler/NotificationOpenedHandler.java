/*
 * Handles a tap on a OneSignal push. It reads the push's additional JSON data and, when LINK holds
 * text, starts PushNotification in a new task from the Global application context, passing the
 * link on under the same key.
 */
package com.raldabex.onesignalhandler;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.raldabex.offtamildictionary.Global;
import com.raldabex.offtamildictionary.PushNotification;

import org.json.JSONObject;

/**
 * Opens PushNotification with the LINK a tapped push carries; a push without one opens nothing.
 */
public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        JSONObject data = result.notification.payload.additionalData;
        // A missing data object or a missing key gives null here; isEmpty treats null and an empty
        // string alike as no link.
        String link = data == null ? null : data.optString("LINK", null);
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Context context = Global.getInstance().getApplicationContext();
        Intent intent = new Intent(context, PushNotification.class);
        intent.putExtra("LINK", link);
        // Needed because the start comes from the application context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
