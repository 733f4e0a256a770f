package task.internal;

import android.os.Looper;

import java.util.concurrent.Executor;

import com.google.android.gms.common.util.t.a;

/**
 * Executors for running task callbacks.
 */
public final class TaskRunners {
    /** Posts to the main looper's handler, so callbacks run later on the main thread. */
    public static final Executor DEFAULT = new a(Looper.getMainLooper());

    private TaskRunners() {
    }
}
