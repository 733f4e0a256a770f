package com.google.firebase.analytics;

// Stands in for Firebase Analytics: one instance per process that hands every logged event to the
// measurement forwarder (a), which keeps it in the in-process client b.c.b.a.d.f.tc.

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.a.a;

public final class FirebaseAnalytics {
    private static final String ORIGIN = "app";

    private static FirebaseAnalytics instance;

    private final a measurement;

    private FirebaseAnalytics(Context context) {
        this.measurement = a.a(context);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context);
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        measurement.b(ORIGIN, name, params);
    }

    public static final class Param {
        public static final String ITEM_NAME = "item_name";

        private Param() {
        }
    }

    public static final class Event {
        public static final String VIEW_ITEM = "view_item";

        private Event() {
        }
    }
}
