/*
 * Wraps a held tc instance. Two static factories obtain an instance from tc using a Context and,
 * optionally, an app id, key, previous app id and extras. Each instance method forwards its
 * arguments unchanged to one tc method and returns its result. The annotations state limits that
 * callers must keep, such as name lengths and which calls must run off the main thread; nothing
 * here checks them.
 */
package com.google.android.gms.measurement.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import b.c.b.a.d.f.tc;

import java.util.List;
import java.util.Map;

public class a {
    private final tc a;

    public a(tc tc) {
        this.a = tc;
    }

    /**
     * The calling app needs the INTERNET, network-state and wake-lock permissions declared here.
     */
    @RequiresPermission(allOf = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"})
    public static a a(@NonNull Context context) {
        return tc.a(context).a();
    }

    @RequiresPermission(allOf = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"})
    public static a a(@NonNull Context context, @NonNull String gmp_app_id, @NonNull String api_key, @NonNull String previous_gmp_app_id, Bundle extras) {
        return tc.a(context, gmp_app_id, api_key, previous_gmp_app_id, extras).a();
    }

    public long a() {
        return this.a.d();
    }

    /**
     * Must be called off the main thread. The name must be 1 to 23 characters.
     */
    @WorkerThread
    public List<Bundle> a(@Nullable String origin, @Nullable @Size(max = 23, min = 1) String name) {
        return this.a.a(origin, name);
    }

    /**
     * The name limit here is 24 characters, one more than in the list overload above.
     */
    @WorkerThread
    public Map<String, Object> a(@Nullable String origin, @Nullable @Size(max = 24, min = 1) String name, boolean includeAll) {
        return this.a.a(origin, name, includeAll);
    }

    /**
     * The screen name and the screen class may each be 1 to 36 characters.
     */
    public void a(@NonNull Activity activity, @Nullable @Size(max = 36, min = 1) String screen_name, @Nullable @Size(max = 36, min = 1) String screen_class) {
        this.a.a(activity, screen_name, screen_class);
    }

    /**
     * Makes the same tc call as b(Bundle) but passes false and drops the result, while b passes
     * true and returns the Bundle.
     */
    public void a(Bundle bundle) {
        this.a.a(bundle, false);
    }

    public void a(@Size(min = 1) @NonNull String gmp_app_id) {
        this.a.a(gmp_app_id);
    }

    /**
     * Forwards to tc.b with the name first. b(origin, name, bundle) forwards to tc.a with the
     * origin first, so do not swap the two.
     */
    public void a(@Size(max = 24, min = 1) @NonNull String name, @Nullable String origin, @Nullable Bundle bundle) {
        this.a.b(name, origin, bundle);
    }

    public void a(String origin, String name, Object value) {
        this.a.a(origin, name, value);
    }

    public Bundle b(Bundle bundle) {
        return this.a.a(bundle, true);
    }

    public String b() {
        return this.a.g();
    }

    public void b(@Size(min = 1) @NonNull String gmp_app_id) {
        this.a.b(gmp_app_id);
    }

    public void b(String origin, String name, Bundle bundle) {
        this.a.a(origin, name, bundle);
    }

    @WorkerThread
    public int c(@Size(min = 1) @NonNull String name) {
        return this.a.c(name);
    }

    /**
     * The getter letters do not match the tc methods they call: c calls c, d calls f, e calls e,
     * and f calls b.
     */
    @Nullable
    public String c() {
        return this.a.c();
    }

    public void c(@NonNull Bundle eventParams) {
        this.a.a(eventParams);
    }

    @Nullable
    public String d() {
        return this.a.f();
    }

    @Nullable
    public String e() {
        return this.a.e();
    }

    @Nullable
    public String f() {
        return this.a.b();
    }
}
