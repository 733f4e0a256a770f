/*
 * Posts the daily word notification when the alarm broadcast arrives. It first makes sure the
 * dictionary is in memory, then picks a word by the day of the year. It wraps an AlarmNotification
 * launch in a PendingIntent that the notification opens on tap. The word list is
 * AppConstants.records, filled by WordDatabase.loadDictionary. The same alarmId is both the
 * PendingIntent request code and the notification id, so each new daily notification replaces the
 * one before.
 */
package com.raldabex.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.model.WordEntry;

import com.raldabex.offtamildictionary.AlarmNotification;
import com.raldabex.offtamildictionary.AppConstants;
import com.raldabex.offtamildictionary.R;

import java.io.IOException;
import java.util.Calendar;

/**
 * Posts the daily word when the etd_alarm alarm fires. Its tap opens AlarmNotification with the
 * word's INDEX.
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * On Android 8 and later the notification goes to this channel; creating a channel again with
     * the same id does not add a second one.
     */
    private static final String CHANNEL_ID = "daily_word";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"etd_alarm".equals(intent.getAction())) {
            return;
        }
        // A process started by the alarm alone has not loaded the dictionary yet.
        if (AppConstants.records.isEmpty()) {
            try {
                WordDatabase.getInstance().loadDictionary();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Checked again because loading may have thrown or the asset may have had no usable lines;
        // without this, getWord would return null.
        if (AppConstants.records.isEmpty()) {
            return;
        }

        // One word a day, in dictionary order.
        int index = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % AppConstants.records.size();
        // For example, day 150 with 120 words gives index 30. The modulo keeps the index inside
        // the list, so getWord cannot return null here.
        WordEntry word = WordDatabase.getInstance().getWord(index);

        Intent tapIntent = new Intent(context, AlarmNotification.class);
        tapIntent.putExtra("INDEX", index);
        tapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier PendingIntent with the same
        // request code, so a tap opens today's INDEX, not an older one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, AppConstants.alarmId, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.daily_word), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.daily_word) + ": " + word.urdu)
                .setContentText(word.urdu + " - " + word.english)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(AppConstants.alarmId, builder.build());
    }
}
