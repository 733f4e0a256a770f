package task.internal;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import task.base.BaseTask;

/**
 * A task whose outcome (a result, a failure or a cancel) may not be known yet.
 */
public abstract class PendingTask<T> extends BaseTask<T> {

    /**
     * Returns the result of a successful task.
     *
     * @throws TaskExecutionException wrapping the failure if the task failed
     * @throws java.util.concurrent.CancellationException if the task was canceled
     * @throws IllegalStateException if the task is not complete yet
     */
    public abstract T getResult();

    /** Runs listener on executor if the task succeeds; at once if it already has. */
    public abstract void addSuccessListener(@NonNull Executor executor,
            @NonNull SuccessListener<? super T> listener);

    /** Runs listener on executor if the task fails; at once if it already has. */
    public abstract void addFailureListener(@NonNull Executor executor,
            @NonNull FailureListener listener);

    /** Runs listener on executor if the task is canceled; at once if it already was. */
    public abstract void addCancelListener(@NonNull Executor executor,
            @NonNull CancelListener listener);

    /**
     * Once this task completes, runs continuation on executor with its result and returns a task
     * that completes as the task continuation returns does. If this task fails or is canceled,
     * continuation is not called and the returned task fails or is canceled the same way.
     */
    @NonNull
    public abstract <R> PendingTask<R> continueWithTask(@NonNull Executor executor,
            @NonNull Continuation<? super T, R> continuation);
}
