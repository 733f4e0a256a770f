/*
 * Checks that Firebase Analytics events land in the list that tc.a(app).events() returns. Setting
 * up AboutActivity should log a view_item event for the About screen. A direct logEvent call
 * should then become the newest entry.
 */
package com.google.android.gms.measurement.a;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import b.c.b.a.d.f.tc;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.raldabex.offtamildictionary.AboutActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void loggedEventsReachTheMeasurementClient() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(AboutActivity.class).setup();
        Bundle last = last(app);
        assertEquals("view_item", last.getString(tc.NAME));
        assertEquals("About Screen", last.getBundle(tc.PARAMS).getString("item_name"));
        FirebaseAnalytics.getInstance(app).logEvent("search", null);
        assertEquals("search", last(app).getString(tc.NAME));
    }

    /**
     * Returns the newest recorded event; an empty list makes get(-1) throw, which fails the test.
     */
    private static Bundle last(Application app) {
        List<Bundle> events = tc.a(app).events();
        return events.get(events.size() - 1);
    }
}
