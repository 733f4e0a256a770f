// Stand-in for the OneSignal push SDK: a notification as its handlers see it.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
