/*
 * Launch screen that loads the dictionary and its index on a background task while trying to load
 * an interstitial ad. It then opens MainActivity and forwards the notification's INDEX and
 * FROM_NOTIF extras. delayRunnable polls once a second after an initial delay. When both the data
 * and the ad are ready, it shows the ad and onAdClosed opens the main screen. Otherwise it waits
 * until the data is loaded and the ad retry window has run out. Pausing cancels the poll, and
 * resuming restarts it.
 */
package com.raldabex.offtamildictionary;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import app.callback.ActionListener;
import tts.TextToSpeechManager;

import butterknife.BindView;

import com.raldabex.helper.AdHelper;
import com.raldabex.helper.AppUtils;
import com.raldabex.helper.WordDatabase;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;

public class SplashActivity extends BaseActivity implements ActionListener {

    @BindView(R.id.avi)
    AVLoadingIndicatorView mAviView;
    /**
     * Also acts as the wait counter: each extra poll adds 1000, and onResume reuses the grown
     * value as its first delay.
     */
    private long splashDelayMs = 2000;
    private int adRetryCount = 0;
    private int pendingIndex;
    private boolean fromNotif = false;
    private boolean dataLoaded = false;
    private boolean adLoaded = false;
    private boolean paused = false;

    private final Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // A launcher start that is not the task root means the app is already running beneath this
        // screen, so this copy finishes.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }

        pendingIndex = getIntent().getIntExtra("INDEX", 0);
        fromNotif = getIntent().getBooleanExtra("FROM_NOTIF", false);
        TextToSpeechManager.getInstance().initialize(context, null);
        startDataLoad();
    }

    private void openMain() {
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", pendingIndex);
        bundle.putBoolean("FROM_NOTIF", fromNotif);
        openScreen(MainActivity.class, bundle);
        finish();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        adHelper = new AdHelper(context);
        adHelper.setAdUnitId(getString(R.string.admob_interstitial_id));
        adHelper.setListener(this);

        Bundle bundle = new Bundle();
        bundle.putString("item_name", "Splash Screen");
        ((Global)this.getApplication()).firebaseAnalytics.logEvent("view_item", bundle);
    }

    void showLoader() {
        mAviView.show();
    }

    public void startDataLoad() {
        new DataLoadTask().execute("");
    }

    void hideLoader() {
        mAviView.hide();
    }

    @Override
    public void onAdLoaded() {
        adLoaded = true;
    }

    @Override
    public void onAdClosed() {
        openMain();
    }

    @Override
    public void onAdFailedToLoad() {
        // Each failure while visible loads again and counts toward the three failures that end the
        // wait in delayRunnable.
        if (!paused) {
            adRetryCount++;
            adHelper.loadAd(true);
        }
    }

    /**
     * Back is ignored, so the splash cannot be left while it is loading.
     */
    @Override
    public void onBackPressed() {

    }

    @SuppressLint("StaticFieldLeak")
    private class DataLoadTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                WordDatabase.getInstance().loadDictionary();
                WordDatabase.getInstance().loadIndex();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            // dataLoaded is set even when loading threw, so the splash moves on with whatever was
            // loaded.
            dataLoaded = true;
        }
    }

    @Override
    protected void onPause() {
        hideLoader();
        paused = true;
        // Removing the callback stops the ad or openMain from firing while the screen is in the
        // background.
        handler.removeCallbacks(delayRunnable);
        super.onPause();
    }

    @Override
    protected void onResume() {
        showLoader();
        paused = false;
        handler.removeCallbacks(delayRunnable);
        handler.postDelayed(delayRunnable, splashDelayMs);
        if (!adHelper.isAdLoaded()) {
            adHelper.loadAd(false);
        }
        super.onResume();
    }

    // Waits for the data and the ad; keeps polling while data loads or while online with retries and time left
    private Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            if (adLoaded && dataLoaded) {
                // openMain follows from onAdClosed after the ad.
                adHelper.showAd(true);
            } else if ((AppUtils.getInstance().isNetworkAvailable(context) && adRetryCount < 3 && splashDelayMs < 6000) || !dataLoaded) {
                splashDelayMs += 1000;
                handler.postDelayed(this, 1000);
            } else {
                openMain();
            }
        }
    };
}
