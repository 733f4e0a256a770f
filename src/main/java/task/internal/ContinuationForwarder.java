package task.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Runs continuation on executor once the source task completes, and completes chained with the
 * outcome of the task continuation returns (or with the source's failure or cancel).
 */
final class ContinuationForwarder<T, R>
        implements SuccessListener<R>, FailureListener, CancelListener, TaskDispatcher<T> {
    private final Executor executor;
    final Continuation<? super T, R> continuation;
    private final CompletableTask<R> chained;

    ContinuationForwarder(Executor executor, Continuation<? super T, R> continuation,
            CompletableTask<R> chained) {
        this.executor = executor;
        this.continuation = continuation;
        this.chained = chained;
    }

    @Override
    public void dispatch(@NonNull PendingTask<T> task) {
        executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public void onSuccess(R result) {
        chained.setResult(result);
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        chained.setException(e);
    }

    @Override
    public void onCanceled() {
        chained.setCanceled();
    }
}
