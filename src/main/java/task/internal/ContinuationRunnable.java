/*
 * Runs a continuation on a finished task's result and sends the outcome to a forwarder. Thrown
 * errors and cancellation are reported at once. A returned task is watched instead, so its later
 * success, failure or cancellation reaches the same forwarder.
 */
package task.internal;

import java.util.concurrent.CancellationException;

final class ContinuationRunnable implements Runnable {
    private final ContinuationForwarder source;
    private final PendingTask result;

    ContinuationRunnable(ContinuationForwarder source, PendingTask result) {
        this.source = source;
        this.result = result;
    }

    @Override
    public final void run() {
        PendingTask task;
        try {
            task = source.continuation.then(result.getResult());
        } catch (TaskExecutionException e) {
            // A wrapped Exception cause is unwrapped so the original error is reported; a cause
            // that is not an Exception, or no cause at all, leaves the wrapper itself reported.
            if (e.getCause() instanceof Exception) {
                source.onFailure((Exception) e.getCause());
            } else {
                source.onFailure(e);
            }
            return;
        } catch (CancellationException e) {
            source.onCanceled();
            return;
        } catch (Exception e) {
            source.onFailure(e);
            return;
        }
        // A null task cannot take listeners, so it is reported as a failure instead.
        if (task == null) {
            source.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }

        // The forwarder itself is registered for all three outcomes, each delivered through the
        // default runner.
        task.addSuccessListener(TaskRunners.DEFAULT, source);
        task.addFailureListener(TaskRunners.DEFAULT, source);
        task.addCancelListener(TaskRunners.DEFAULT, source);
    }
}
