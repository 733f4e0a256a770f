/*
 * Sets up app-wide services once when the process starts. It stores itself for getInstance,
 * creates the FirebaseAnalytics object that activities use to log events, registers
 * LifecycleTracker for activity lifecycle callbacks, and initialises MobileAds with the banner and
 * interstitial ids. It then configures OneSignal with notification-opened and
 * notification-received handlers before calling init.
 */
package com.raldabex.offtamildictionary;

import android.app.Application;

import com.raldabex.helper.LifecycleTracker;
import com.raldabex.onesignalhandler.NotificationOpenedHandler;
import com.raldabex.onesignalhandler.NotificationReceivedHandler;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

public class Global extends Application {
    private static Global instance;
    public FirebaseAnalytics firebaseAnalytics;

    public static Global getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        registerActivityLifecycleCallbacks(new LifecycleTracker());
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_banner_id));
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_interstitial_id));

        // Initialise OneSignal SDK
        OneSignal.Builder oneSignalInitializer = OneSignal.startInit(this);
        // Pushes that arrive while the app is in the foreground are shown as system notifications.
        oneSignalInitializer.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        // Set handler function to be notified when a push notification is opened by a user.
        oneSignalInitializer.setNotificationOpenedHandler(new NotificationOpenedHandler());
        // Set handler function to be notified when a push notification is received.
        oneSignalInitializer.setNotificationReceivedHandler(new NotificationReceivedHandler(getApplicationContext()));
        oneSignalInitializer.a(true);
        // Called after every builder setting so that all of them are in place when OneSignal
        // starts.
        oneSignalInitializer.init();
    }
}
