// Stand-in for Google Mobile Ads (no ad service can be had here): a request with no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error an ad load reports when no ad network can be reached. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
