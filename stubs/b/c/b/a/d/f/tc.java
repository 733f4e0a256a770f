package b.c.b.a.d.f;

// Stands in for the obfuscated Play-services measurement client. Nothing is sent anywhere: the one
// instance per process keeps in memory what it is given, and com.google.android.gms.measurement.a.a
// forwards to it.

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.a.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public class tc {
    /** Keys of the bundles kept for events and conditional user properties. */
    public static final String ORIGIN = "origin";
    public static final String NAME = "name";
    public static final String PARAMS = "params";

    /** What c(String) reports as the most user properties allowed. */
    public static final int MAX_USER_PROPERTIES = 25;

    private static tc instance;

    private final Context context;
    private final String appInstanceId = UUID.randomUUID().toString();
    private String gmpAppId;
    private String screenName;
    private String screenClass;
    private long lastEventId;
    private final List<Bundle> events = new ArrayList<>();
    private final Map<String, Map<String, Object>> userProperties = new LinkedHashMap<>(); // origin -> name -> value
    private final List<Bundle> conditionalProperties = new ArrayList<>();
    private final Set<String> adUnitsInExposure = new LinkedHashSet<>();
    private final List<Bundle> actions = new ArrayList<>();

    private tc(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static synchronized tc a(Context context) {
        if (instance == null) {
            instance = new tc(context);
        }
        return instance;
    }

    /** Same instance as a(Context); only the gmp app id is kept, the other arguments are not used. */
    public static synchronized tc a(Context context, String gmpAppId, String apiKey, String previousGmpAppId, Bundle extras) {
        tc client = a(context);
        client.gmpAppId = gmpAppId;
        return client;
    }

    public a a() {
        return new a(this);
    }

    public synchronized void a(String origin, String name, Bundle params) {
        Bundle event = new Bundle();
        event.putString(ORIGIN, origin);
        event.putString(NAME, name);
        event.putBundle(PARAMS, params == null ? new Bundle() : new Bundle(params));
        events.add(event);
    }

    /** The logged events in order, each holding ORIGIN, NAME and PARAMS. */
    public synchronized List<Bundle> events() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /** A null value removes the property. */
    public synchronized void a(String origin, String name, Object value) {
        Map<String, Object> byName = userProperties.computeIfAbsent(origin, k -> new LinkedHashMap<>());
        if (value == null) {
            byName.remove(name);
        } else {
            byName.put(name, value);
        }
    }

    /**
     * Null origin or name matches any. Names starting with "_" count as internal and are left out
     * unless includeAll is set.
     */
    public synchronized Map<String, Object> a(String origin, String name, boolean includeAll) {
        Map<String, Object> found = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> byOrigin : userProperties.entrySet()) {
            if (origin != null && !origin.equals(byOrigin.getKey())) {
                continue;
            }
            for (Map.Entry<String, Object> property : byOrigin.getValue().entrySet()) {
                String key = property.getKey();
                boolean internal = key != null && key.startsWith("_");
                if ((name == null || name.equals(key)) && (includeAll || !internal)) {
                    found.put(key, property.getValue());
                }
            }
        }
        return found;
    }

    /** The bundle should carry ORIGIN and NAME; it is kept as a copy. */
    public synchronized void a(Bundle conditionalProperty) {
        conditionalProperties.add(new Bundle(conditionalProperty));
    }

    /** Null origin or name matches any. */
    public synchronized List<Bundle> a(String origin, String name) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            if (matches(property, origin, name)) {
                found.add(new Bundle(property));
            }
        }
        return found;
    }

    /** Removes the conditional properties with this name (and origin, if given); the bundle is not used. */
    public synchronized void b(String name, String origin, Bundle clearParams) {
        conditionalProperties.removeIf(property -> matches(property, origin, name));
    }

    private static boolean matches(Bundle property, String origin, String name) {
        return (origin == null || origin.equals(property.getString(ORIGIN)))
                && (name == null || name.equals(property.getString(NAME)));
    }

    /** A null screen class falls back to the activity's class name. */
    public synchronized void a(Activity activity, String screenName, String screenClass) {
        this.screenName = screenName;
        this.screenClass = screenClass != null ? screenClass : activity.getClass().getSimpleName();
    }

    public synchronized String c() {
        return screenName;
    }

    public synchronized String e() {
        return screenClass;
    }

    public synchronized String b() {
        return gmpAppId;
    }

    /** Fixed for the life of the process. */
    public String f() {
        return appInstanceId;
    }

    public String g() {
        return context.getPackageName();
    }

    public synchronized void a(String adUnitId) {
        adUnitsInExposure.add(adUnitId);
    }

    public synchronized void b(String adUnitId) {
        adUnitsInExposure.remove(adUnitId);
    }

    public synchronized long d() {
        return ++lastEventId;
    }

    public int c(String name) {
        return MAX_USER_PROPERTIES;
    }

    /** Records the bundle as an action; when a result is wanted, a copy of it comes back, else null. */
    public synchronized Bundle a(Bundle action, boolean wantResult) {
        Bundle copy = action == null ? new Bundle() : new Bundle(action);
        actions.add(copy);
        return wantResult ? new Bundle(copy) : null;
    }
}
