/*
 * Builds a OneSignal open result whose payload carries the given JSON as additionalData, hands it
 * to OneSignal.handleNotificationOpened, and reads the next activity started on the application. A
 * LINK value makes the handler start PushNotification in a new task. Once set up, PushNotification
 * starts the store page for that package and finishes when paused. When the market intent cannot
 * be resolved, it starts the web page instead, and a payload with no LINK, or no data at all,
 * starts nothing.
 */
package com.raldabex.onesignalhandler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.raldabex.offtamildictionary.PushNotification;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** An opened push with a LINK opens PushNotification, which opens that store page. */
@RunWith(RobolectricTestRunner.class)
public class NotificationOpenedHandlerTest {

    /**
     * Returns null when the handler started no activity.
     */
    private static Intent open(JSONObject data) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = data;
        OneSignal.handleNotificationOpened(result);
        // The application's shadow is read, since the handler starts PushNotification from the
        // application context rather than from an activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void openedPushOpensTheStorePage() throws Exception {
        Intent push = open(new JSONObject().put("LINK", "com.example.app"));
        assertEquals(PushNotification.class.getName(), push.getComponent().getClassName());
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((push.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ActivityController<PushNotification> controller = Robolectric.buildActivity(PushNotification.class, push).setup();
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        // The LINK value becomes the id of a market details URI.
        assertEquals("market://details?id=com.example.app", store.getDataString());
        // Pausing is what makes PushNotification finish.
        controller.pause();
        assertTrue(controller.get().isFinishing());

        // No store app: the web page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, intents that no activity resolves throw
        // ActivityNotFoundException instead of being recorded, so the market intent now fails.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.app"));
        // Only the web intent is given a matching activity, so it is the one that can start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        controller = Robolectric.buildActivity(PushNotification.class, push).setup();
        assertEquals(web.getDataString(), shadowOf(controller.get()).getNextStartedActivity().getDataString());

        // Data without LINK, and null data, each start no activity.
        assertNull(open(new JSONObject().put("TITLE", "no link")));
        assertNull(open(null));
    }
}
