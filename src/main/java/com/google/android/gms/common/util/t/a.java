/*
 * Runs each submitted task asynchronously by posting it to a Handler built for the Looper given at
 * construction, so tasks run on that Looper's thread.
 */
package com.google.android.gms.common.util.t;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import b.c.b.a.d.c.d;

public class a implements Executor {
    private final Handler a;

    public a(Looper looper) {
        this.a = new d(looper);
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        this.a.post(runnable);
    }
}
