/*
 * Groups stateless helpers that screens call through one lazily created shared instance: a daily
 * 8:25 PM repeating broadcast to AlarmReceiver, clipboard copy with a toast, keyboard hiding,
 * package and network checks, and intents that open a URL, a share chooser or a store page. The
 * alarm methods each rebuild the same PendingIntent (AlarmReceiver component, action "etd_alarm",
 * request code AppConstants.alarmId), so cancel can find what schedule registered.
 * rescheduleIfEnabled runs cancel and then schedule while the "is_daily" preference is on. Each
 * method that takes a Context returns early, or returns false, when that Context is null.
 */
package com.raldabex.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.AppPrefs;

import com.raldabex.offtamildictionary.AppConstants;

import java.util.Calendar;

public class AppUtils {

    /**
     * Holds the single instance. The class keeps no other state, so sharing it is only a way to
     * reach the methods.
     */
    private static AppUtils instance;

    private AppUtils() {
    }

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }

        return instance;
    }

    // Next 8:25 PM, moved to the following day if already passed.
    private static Calendar getNextAlarmTime() {
        Calendar c = Calendar.getInstance();
        // HOUR is the 12-hour field, so 8 combined with AM_PM set to PM below gives 20:25 today.
        c.set(Calendar.HOUR, 8);
        c.set(Calendar.MINUTE, 25);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.AM_PM, Calendar.PM);

        // Example: at 21:00 today's 20:25 has already passed, so one INTERVAL_DAY (86,400,000 ms)
        // is added, giving 20:25 tomorrow. At 15:00 the alarm stays on today.
        if (System.currentTimeMillis() > c.getTimeInMillis()) {
            c.setTimeInMillis(c.getTimeInMillis() + AlarmManager.INTERVAL_DAY);
        }

        return c;
    }

    private void scheduleDailyAlarm(Context mContext) {
        if (mContext == null) {
            return;
        }

        Calendar calendar = getNextAlarmTime();
        // Action, extra and request code match cancelDailyAlarm. PendingIntent matching compares
        // component, action and request code but not extras, and FLAG_UPDATE_CURRENT replaces the
        // extras of an existing match.
        Intent myIntent = new Intent(mContext, AlarmReceiver.class);
        myIntent.putExtra("alarm_id", AppConstants.alarmId);
        myIntent.setAction("etd_alarm");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, AppConstants.alarmId, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            // RTC_WAKEUP fires at the wall-clock time even if the device is asleep, then repeats
            // every INTERVAL_DAY from that first trigger.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    public void cancelDailyAlarm(Context mContext) {
        if (mContext == null) {
            return;
        }

        // Built the same way as in scheduleDailyAlarm, so getBroadcast returns the PendingIntent
        // that was registered there.
        Intent myIntent = new Intent(mContext, AlarmReceiver.class);
        myIntent.putExtra("alarm_id", AppConstants.alarmId);
        myIntent.setAction("etd_alarm");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, AppConstants.alarmId, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
        // Also cancels the PendingIntent itself, so a later getBroadcast creates a fresh one. This
        // runs even when no AlarmManager was found.
        pendingIntent.cancel();
    }

    public void copyToClipboard(Context mContext, String label, String value) {
        if (mContext == null) {
            return;
        }

        String msg;
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is built before the null check but is only used when a clipboard service
        // exists.
        ClipData clip = ClipData.newPlainText(label, value);

        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            msg = "Copied";
        } else {
            msg = "Error. Please try again!";
        }

        // Both messages are non-empty, so showToast always displays one of them.
        showToast(mContext, msg);
    }

    public void hideKeyboard(AppCompatActivity mContext, EditText searchEdText) {
        if (mContext == null || searchEdText == null){
            return;
        }

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm == null){
            return;
        }

        // On O and later this uses the token of whichever view has focus and does nothing if none
        // has it. Before O it uses the passed field's token.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mContext.getCurrentFocus() == null) {
                return;
            }
            imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), 0);
        } else {
            imm.hideSoftInputFromWindow(searchEdText.getWindowToken(), 0);
        }
    }

    public boolean isPackageInstalled(Context mContext, String packageName) {
        boolean isExists = false;

        if (mContext == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            // An absent package throws NameNotFoundException, which leaves isExists false. The
            // returned info is discarded, so only the lookup's success matters.
            mContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            isExists = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return isExists;
    }

    public void cancelReminder(Context mContext) {
        if (mContext == null) {
            return;
        }

        Intent myIntent = new Intent(mContext, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, AppConstants.alarmId, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
        pendingIntent.cancel();
    }

    public void openUrl(Context mContext, String url) {
        if (mContext == null || TextUtils.isEmpty(url)) {
            return;
        }

        try {
            // Any failure, including no app able to handle the URI, is caught and printed, so the
            // caller gets no signal.
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mContext.startActivity(viewIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareText(Context mContext, String subject, String text) {
        if (mContext == null || TextUtils.isEmpty(text)) {
            return;
        }

        String title = "Share via";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        if (!TextUtils.isEmpty(subject)) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        // The send intent is wrapped in a chooser titled "Share via". The subject extra is added
        // only when non-empty; the text is required.
        mContext.startActivity(Intent.createChooser(shareIntent, title));
    }

    public void openPlayStore(Context mContext, String appPackageId) {
        if (mContext == null || TextUtils.isEmpty(appPackageId)) {
            return;
        }

        String MARKET_URL = "market://details?id=" + appPackageId;
        String PLAY_URL = "http://play.google.com/store/apps/details?id=" + appPackageId;

        try {
            // The market: scheme targets the store app. If no activity handles it,
            // ActivityNotFoundException switches to the web store page over http. An exception
            // from that second startActivity is not caught by the following clause, because it is
            // raised inside a catch block.
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL));
            mContext.startActivity(viewIntent);
        } catch (ActivityNotFoundException anf) {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_URL));
            mContext.startActivity(viewIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // check network is available or not.
    public boolean isNetworkAvailable(Context mContext) {
        if (mContext == null) {
            return false;
        }

        ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;

        if (connMgr != null) {
            networkInfo = connMgr.getActiveNetworkInfo();
        }

        // Returns false when the service is missing, when there is no active network, or when the
        // active network is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void rescheduleIfEnabled(Context mContext) {
        if (mContext == null) {
            return;
        }

        // Defaults to true, so the alarm is rescheduled unless the preference was explicitly
        // turned off.
        boolean isDaily = AppPrefs.getInstance().getBoolean("is_daily", true);

        if (isDaily) {
            // Cancelling first means the repeating alarm is re-registered from a freshly computed
            // next 8:25 PM.
            cancelDailyAlarm(mContext);
            scheduleDailyAlarm(mContext);
        }
    }

    public void showToast(Context mContext, String msg) {
        // A null or empty message shows nothing.
        if (mContext == null  || TextUtils.isEmpty(msg)){
            return;
        }

        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }
}
