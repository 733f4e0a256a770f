/*
 * Opens the store listing for the value in the LINK extra and does nothing if that value is
 * missing or empty. It finishes on pause, so it does not stay behind once the store opens.
 */
package com.raldabex.offtamildictionary;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.raldabex.helper.AppUtils;

public class PushNotification extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        String link = getIntent().getStringExtra("LINK");
        if (!TextUtils.isEmpty(link))
            AppUtils.getInstance().openPlayStore(this, link);
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
