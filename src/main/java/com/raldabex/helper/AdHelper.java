package com.raldabex.helper;

import android.app.Activity;
import android.content.Context;

import app.callback.ActionListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One screen's interstitial, and its banner when one is given. The listener hears onAdLoaded when
 * the interstitial has loaded, onAdClosed when it closed and onAdFailedToLoad when it failed to
 * load or there was none to show.
 */
public class AdHelper {
    private final InterstitialAd interstitialAd;
    private ActionListener listener;
    private boolean loading = false;

    public AdHelper(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loading = false;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loading = false;
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }
            }
        });
    }

    /**
     * Also loads the banner into adView.
     */
    public AdHelper(Activity activity, AdView adView) {
        this(activity);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void setAdUnitId(String adUnitId) {
        interstitialAd.setAdUnitId(adUnitId);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Starts loading the interstitial; a load still under way is not started again unless retry
     * is true.
     */
    public void loadAd(boolean retry) {
        if (loading && !retry) {
            return;
        }
        loading = true;
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isAdLoaded() {
        return interstitialAd.isLoaded();
    }

    /**
     * Shows the loaded interstitial. With none loaded the listener hears onAdFailedToLoad at once, so
     * a screen waiting on the ad goes on. fromSplash marks the splash's call, made only once an ad
     * has loaded; it changes nothing here.
     */
    public void showAd(boolean fromSplash) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (listener != null) {
            listener.onAdFailedToLoad();
        }
    }
}
