/*
 * Tests continueWithTask on CompletableTask: the chained PendingTask settles with the result of
 * the task that the continuation returns. outcome runs a continuation on a source already holding
 * 2 and idles the main looper so that work queued through TaskRunners.DEFAULT runs. It then
 * reports what getResult threw: the cause of a TaskExecutionException, any other RuntimeException
 * as it is, or null on success.
 */
package task.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContinuationTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh inner task.
     */
    private final CompletableTask<String> inner = new CompletableTask<>();

    private <R> Throwable outcome(Continuation<Integer, R> c) {
        CompletableTask<Integer> source = new CompletableTask<>();
        source.setResult(2);
        PendingTask<R> chained = source.continueWithTask(TaskRunners.DEFAULT, c);
        shadowOf(Looper.getMainLooper()).idle();
        try {
            chained.getResult();
            return null;
        } catch (TaskExecutionException e) {
            // Unwrapping here lets callers compare the original failure directly.
            return e.getCause();
        } catch (RuntimeException e) {
            return e;
        }
    }

    @Test
    public void chainedTaskGetsTheReturnedTasksResult() {
        CompletableTask<Integer> source = new CompletableTask<>();
        source.setResult(7);
        Integer[] seen = new Integer[1];
        // The continuation receives the source's result, 7, and returns inner, which is still
        // incomplete.
        PendingTask<String> chained = source.continueWithTask(TaskRunners.DEFAULT, r -> {
            seen[0] = r;
            return inner;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(7), seen[0]);
        // The chained task waits on inner; a second idle is needed for inner's result to be passed
        // on.
        inner.setResult("done");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("done", chained.getResult());
    }

    @Test
    public void failuresAndCancelReachTheChainedTask() {
        IOException io = new IOException();
        // A TaskExecutionException thrown inside the continuation reaches the caller with the same
        // cause instance.
        assertSame(io, outcome(r -> { throw new TaskExecutionException(io); }));
        assertTrue(outcome(r -> { throw new IllegalStateException(); }) instanceof IllegalStateException);
        // Returning null instead of a task fails the chained task with a NullPointerException.
        assertTrue(outcome(r -> null) instanceof NullPointerException);
        // A cancellation thrown by the continuation shows up as a CancellationException from
        // getResult.
        assertTrue(outcome(r -> { throw new CancellationException(); }) instanceof CancellationException);
    }
}
