/*
 * Exercises MainActivity under Robolectric, with fresh singletons and an empty records list for
 * each test. The helpers find a view by its text, read the next started intent, and reduce an
 * intent to one comparable string. The tests cover the five main buttons, each drawer menu item,
 * the Back exit dialog, the About screen, and the daily-word flow from its dialog through the
 * alarm and notification to WordDetailActivity.
 */
package com.raldabex.offtamildictionary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.model.WordEntry;
import app.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

/** The main screen (buttons, drawer, Back), the About screen and the daily word. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store link expected both from the Rate menu item and from the exit dialog's positive
     * button.
     */
    private static final String MARKET = "market://details?id=com.raldabex.offtamildictionary";

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        AppConstants.records = new ArrayList<>();
    }

    /**
     * Matching is case-insensitive and on part of the text; found.get(0) throws if nothing
     * matches, which fails the test.
     */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static Intent next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Lets the drawer's slide finish: Robolectric draws no frames, so its scroll is run here. */
    private static void settle(DrawerLayout drawer) {
        TestSupport.idleFor(1000);
        // Runs the pending scroll step so the drawer reaches its final closed position before the
        // check.
        drawer.computeScroll();
        TestSupport.idleFor(10);
    }

    /**
     * Reduces an intent to one string: a chooser gives the shared text of its wrapped intent, an
     * explicit intent gives its short class name, and anything else gives its data URI.
     */
    private static String target(Intent it) {
        if (Intent.ACTION_CHOOSER.equals(it.getAction())) {
            return ((Intent) it.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        }
        return it.getComponent() != null ? it.getComponent().getShortClassName() : it.getDataString();
    }

    @Test
    public void mainButtonsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each entry joins the target, the FROM extra, the F_INDEX extra (-1 when absent) and the
        // TITLE extra with spaces, so absent extras appear as null or -1.
        String[] want = {".DictionaryActivity ENG -1 null", ".DictionaryActivity TAM -1 null",
                ".MultiActivity null 0 Thesaurus", ".MultiActivity null 1 Favorites", ".MultiActivity null 2 Recent"};
        String[] labels = {"English to Tamil", "Tamil to English", "Thesaurus", "Favorites", "Recent"};
        for (int i = 0; i < 5; i++) {
            withText(main.mDrawer, labels[i]).performClick();
            Intent it = next(main);
            assertEquals(want[i], target(it) + " " + it.getStringExtra("FROM") + " "
                    + it.getIntExtra("F_INDEX", -1) + " " + it.getStringExtra("TITLE"));
        }
    }

    @Test
    public void drawerItemsBackDialogAndAbout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = main.mDrawer;
        int[] ids = {R.id.nav_share, R.id.nav_rate, R.id.nav_more, R.id.nav_about, R.id.nav_privacy};
        // In menu order: share goes through a chooser and its text is checked, rate opens the
        // store, more opens the publisher page, about starts AboutActivity, and privacy opens the
        // policy page.
        String[] want = {"English Tamil Dictionary\nDownload Free Now\nhttps://play.google.com/store/apps/details?id=com.raldabex.offtamildictionary",
                MARKET, "https://play.google.com/store/apps/developer?id=Sample+Publisher", ".AboutActivity",
                "http://publisher.example/2017/03/privacy-policy.html"};
        Intent about = null;
        for (int i = 0; i < 5; i++) {
            // Opened without animation and closed by the menu action; settle lets the close finish
            // before the drawer is checked.
            drawer.openDrawer(GravityCompat.START, false);
            TestSupport.idleFor(10);
            main.mNavigationView.getMenu().performIdentifierAction(ids[i], 0);
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            Intent it = next(main);
            assertEquals(want[i], target(it));
            // Keeps the About intent so that the About screen is later built from the intent the
            // drawer actually sent.
            about = i == 3 ? it : about;
        }

        drawer.openDrawer(GravityCompat.START, false);
        TestSupport.idleFor(10);
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());

        // With the drawer already closed, Back shows the exit dialog: positive opens the store and
        // keeps the activity, negative finishes it.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleFor(10);
        assertEquals(MARKET, next(main).getDataString());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idleFor(10);
        assertTrue(main.isFinishing());

        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("About Us", screen.mToolbar.getTitle());
        assertNotNull(withText(screen.getWindow().getDecorView(), "works offline"));
        // Clicks each ImageButton child of the toolbar; this must finish AboutActivity.
        for (int i = 0; i < screen.mToolbar.getChildCount(); i++) {
            if (screen.mToolbar.getChildAt(i) instanceof ImageButton) {
                screen.mToolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    /**
     * Opens the Daily Word dialog and clicks the option at the given index in the list that holds
     * the OFF entry, two levels above that entry's text view; the choice must close the dialog.
     */
    private static void choose(MainActivity main, int option) {
        withText(main.mDrawer, "Daily Word").performClick();
        TestSupport.idleFor(10);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup list = (ViewGroup) withText(dialog.getWindow().getDecorView(), "OFF").getParent().getParent();
        list.getChildAt(option).performClick();
        TestSupport.idleFor(10);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dailyWordFromDialogToDetail() {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));

        // Option 1 turns the daily word off: the is_daily preference becomes false and no alarm is
        // scheduled.
        choose(main, 1);
        assertFalse(AppPrefs.getInstance().getBoolean("is_daily", true));
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        choose(main, 0);
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        long ahead = alarm.triggerAtTime - System.currentTimeMillis();
        // Requires the alarm to be in the future and at most one day ahead, which is the next
        // occurrence of its time of day.
        assertTrue(ahead > 0 && ahead <= AlarmManager.INTERVAL_DAY);
        // Type 0 is RTC_WAKEUP, and the interval of 86400000 ms is one day, so the alarm repeats
        // daily at 20:25 local time.
        assertEquals("0 86400000 20:25", alarm.type + " " + alarm.interval + " "
                + at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));

        // Firing the alarm must post a notification whose channel exists and whose tap intent
        // targets AlarmNotification with an INDEX into records.
        alarms.fireAlarm(alarm);
        TestSupport.idleFor(10);
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(".AlarmNotification", target(tap));
        int index = tap.getIntExtra("INDEX", -1);
        WordEntry word = AppConstants.records.get(index);
        assertEquals(word.urdu + " - " + word.english, shadowOf(n).getContentText());

        // While another screen runs, the tap opens nothing over it.
        ActivityController<AlarmNotification> ac = Robolectric.buildActivity(AlarmNotification.class, tap).create();
        assertNull(next(ac.get()));
        ac.destroy();
        // With MainActivity destroyed and no screen running, the same tap starts SplashActivity,
        // carrying FROM_NOTIF and the same INDEX.
        mc.destroy();
        Intent splash = next(Robolectric.buildActivity(AlarmNotification.class, tap).create().get());
        assertEquals(".SplashActivity", target(splash));
        assertTrue(splash.getBooleanExtra("FROM_NOTIF", false));
        assertEquals(index, splash.getIntExtra("INDEX", -1));

        // MainActivity built with the splash intent's extras must open the detail screen for that
        // word with URDU set to true.
        Intent toMain = new Intent(main, MainActivity.class).putExtras(splash);
        Intent detail = next(Robolectric.buildActivity(MainActivity.class, toMain).setup().get());
        assertEquals(".WordDetailActivity", target(detail));
        assertEquals(word.english, ((WordEntry) detail.getParcelableExtra("WORD")).english);
        assertTrue(detail.getBooleanExtra("URDU", false));

        // An INDEX equal to records.size() points one past the last word, so MainActivity starts
        // nothing.
        toMain.putExtra("INDEX", AppConstants.records.size());
        assertNull(next(Robolectric.buildActivity(MainActivity.class, toMain).setup().get()));
    }
}
