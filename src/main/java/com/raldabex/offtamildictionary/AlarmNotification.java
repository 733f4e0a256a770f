/*
 * Acts as a pass-through screen that shows no content. It reads the INDEX extra (0 when absent)
 * and starts SplashActivity with that index and FROM_NOTIF set to true, but only when
 * LifecycleTracker.shouldLaunchSplash allows it.
 */
package com.raldabex.offtamildictionary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.raldabex.helper.LifecycleTracker;

public class AlarmNotification extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Intent intent = getIntent();
        int index = intent.getIntExtra("INDEX", 0);

        if (LifecycleTracker.shouldLaunchSplash(this)){
            Intent resultIntent = new Intent(this, SplashActivity.class);
            resultIntent.putExtra("INDEX", index);
            resultIntent.putExtra("FROM_NOTIF", true);
            startActivity(resultIntent);
        }

        // finish runs on both branches, so this activity never stays on the back stack.
        finish();
    }
}
