// Stand-in for Google Mobile Ads (no ad service can be had here): the network every load goes
// through. It cannot be reached, so each load fails later on the main looper, never at once.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class AdNetwork {
    /** How long a load waits before its failure is reported, as a network round trip would. */
    static final long RESPONSE_DELAY_MS = 500;

    private AdNetwork() {
    }

    static void load(AdListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        }, RESPONSE_DELAY_MS);
    }
}
