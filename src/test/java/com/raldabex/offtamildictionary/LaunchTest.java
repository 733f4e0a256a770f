/*
 * Runs the launch path end to end. SplashActivity, started from a launcher intent, shows its
 * progress view and within the polling window starts MainActivity and finishes itself, leaving
 * AppConstants.records filled. MainActivity, built from that intent, must have its drawer closed.
 * countClickableButtons then walks the drawer's view tree to count the buttons that have click
 * listeners.
 */
package com.raldabex.offtamildictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/**
 * The app's start: the launcher splash loads the dictionary while its ad attempts fail, then
 * opens MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        // Starts from an empty list, so the later isEmpty check proves the splash loaded words.
        AppConstants.records = new ArrayList<>();
    }

    @Test
    public void splashLoadsTheDictionaryAndOpensMain() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        SplashActivity splash = controller.get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.avi).getVisibility());

        Intent next = null;
        // Polls up to 300 times, each with a 20 ms real sleep and 100 ms of looper idling, so that
        // loading done off the main thread can finish and post the next start.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(20);
            TestSupport.idleFor(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default is true, so a plain launch must send this extra present and set to false.
        assertFalse(next.getBooleanExtra("FROM_NOTIF", true));
        assertTrue(splash.isFinishing());
        assertFalse(AppConstants.records.isEmpty());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.mToolbar);
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(main.mNavigationView));
        assertEquals(6, countClickableButtons(main.findViewById(R.id.drawer_layout)));
    }

    private static int countClickableButtons(View view) {
        if (view instanceof Button) {
            // A Button is treated as a leaf: its children are not searched, and it counts only if
            // it has a listener.
            return view.hasOnClickListeners() ? 1 : 0;
        }
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += countClickableButtons(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
