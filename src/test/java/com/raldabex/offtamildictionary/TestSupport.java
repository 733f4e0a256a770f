package com.raldabex.offtamildictionary;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import app.prefs.AppPrefs;

import com.raldabex.helper.WordDatabase;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Test helpers: each test gets a new Global, so the app's singletons made for an earlier one are
 * dropped, and the dictionary is loaded as the splash loads it.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static void resetSingletons() throws Exception {
        clear(WordDatabase.class, "instance");
        clear(AppPrefs.class, "instance");
    }

    public static void loadDictionary() throws Exception {
        resetSingletons();
        WordDatabase.getInstance().loadDictionary();
        WordDatabase.getInstance().loadIndex();
    }

    /** Runs the main looper's tasks due within the given time, as that time passes. */
    public static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
