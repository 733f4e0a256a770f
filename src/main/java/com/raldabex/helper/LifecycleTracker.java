package com.raldabex.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Counts the app's live screens. Global registers one tracker per process.
 */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static LifecycleTracker tracker;
    private int liveScreens = 0;

    public LifecycleTracker() {
        tracker = this;
    }

    /**
     * True when no screen of the app is running besides context itself, so the splash may start
     * the app.
     */
    public static boolean shouldLaunchSplash(Context context) {
        int others = tracker == null ? 0 : tracker.liveScreens - (context instanceof Activity ? 1 : 0);
        return others <= 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        liveScreens++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        liveScreens--;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
