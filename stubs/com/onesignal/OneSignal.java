// Stand-in for the OneSignal push SDK (no push service can be had here): start-up takes the
// settings and handlers Global gives, and keeps the set-up that init() completes.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private static Builder current;

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /** Delivers an opened push to the handler of the last init(), as the service would. */
    public static void handleNotificationOpened(OSNotificationOpenResult result) {
        if (current != null && current.openedHandler != null) {
            current.openedHandler.notificationOpened(result);
        }
    }

    /** Delivers a received push to the handler of the last init(), as the service would. */
    public static void handleNotificationReceived(OSNotification notification) {
        if (current != null && current.receivedHandler != null) {
            current.receivedHandler.notificationReceived(notification);
        }
    }

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public static class Builder {
        final Context context;
        OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.InAppAlert;
        NotificationOpenedHandler openedHandler;
        NotificationReceivedHandler receivedHandler;
        boolean unsubscribeWhenNotificationsDisabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            displayOption = option;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            receivedHandler = handler;
            return this;
        }

        public Builder a(boolean unsubscribe) {
            unsubscribeWhenNotificationsDisabled = unsubscribe;
            return this;
        }

        public void init() {
            current = this;
        }
    }
}
