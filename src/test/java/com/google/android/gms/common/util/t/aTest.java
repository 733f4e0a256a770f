/*
 * Checks that work passed to execute runs on the thread of the looper the instance was built with.
 * Idling that looper makes the runnable run before the assertion.
 */
package com.google.android.gms.common.util.t;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.HandlerThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class aTest {

    @Test
    public void runsTheRunnableOnTheLoopersThread() {
        HandlerThread thread = new HandlerThread("t");
        thread.start();
        // A one-slot array is used because the lambda can only assign through an effectively final
        // variable.
        Thread[] ran = new Thread[1];
        new a(thread.getLooper()).execute(() -> ran[0] = Thread.currentThread());
        shadowOf(thread.getLooper()).idle();
        assertSame(thread, ran[0]);
        thread.quit();
    }
}
