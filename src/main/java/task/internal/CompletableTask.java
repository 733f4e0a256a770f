/*
 * A task whose outcome is set from outside. Each setter records the outcome under the lock and
 * then runs every dispatcher queued so far. All listener and continuation registrations go through
 * whenComplete: before completion they wait in a list, and after completion they run immediately
 * on the caller's thread. Each dispatcher checks the final state itself, so for example a success
 * listener added to a failed task is never called.
 */
package task.internal;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * A task completed from outside by exactly one of setResult, setException or setCanceled.
 */
public final class CompletableTask<T> extends PendingTask<T> {
    /**
     * Starts as PENDING, and exactly one setter moves it to one of the three end states; it never
     * returns to PENDING.
     */
    private enum State { PENDING, SUCCEEDED, FAILED, CANCELED }

    private final Object lock = new Object();
    private State state = State.PENDING;
    private T result;
    private Exception exception;
    /** Called once with this task on completion; null once the task is complete. */
    private List<TaskDispatcher<T>> dispatchers = new ArrayList<>();

    /**
     * checkPending throws IllegalStateException if an outcome is already set, so a second outcome
     * is rejected rather than overwriting the first.
     */
    public void setResult(T result) {
        synchronized (lock) {
            checkPending();
            this.result = result;
            state = State.SUCCEEDED;
        }
        // Dispatchers run outside the lock, on the thread that completed the task.
        dispatchAll();
    }

    public void setException(@NonNull Exception exception) {
        // Rejected before the lock is taken, so a FAILED task always has a non-null exception for
        // getResult to wrap.
        Objects.requireNonNull(exception, "exception");
        synchronized (lock) {
            checkPending();
            this.exception = exception;
            state = State.FAILED;
        }
        dispatchAll();
    }

    public void setCanceled() {
        synchronized (lock) {
            checkPending();
            state = State.CANCELED;
        }
        dispatchAll();
    }

    /**
     * Never blocks: a call made before completion throws instead of waiting.
     */
    @Override
    public T getResult() {
        synchronized (lock) {
            switch (state) {
                case SUCCEEDED:
                    return result;
                case FAILED:
                    throw new TaskExecutionException(exception);
                case CANCELED:
                    throw new CancellationException("Task was canceled");
                default:
                    throw new IllegalStateException("Task is not complete yet");
            }
        }
    }

    @Override
    public void addSuccessListener(@NonNull Executor executor,
            @NonNull SuccessListener<? super T> listener) {
        whenComplete(task -> {
            // Read without the lock, but this code runs only after a lock acquisition that
            // followed the state change, so the final state is visible here.
            if (state == State.SUCCEEDED) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
    }

    @Override
    public void addFailureListener(@NonNull Executor executor, @NonNull FailureListener listener) {
        whenComplete(task -> {
            if (state == State.FAILED) {
                executor.execute(() -> listener.onFailure(exception));
            }
        });
    }

    @Override
    public void addCancelListener(@NonNull Executor executor, @NonNull CancelListener listener) {
        whenComplete(task -> {
            if (state == State.CANCELED) {
                executor.execute(listener::onCanceled);
            }
        });
    }

    @NonNull
    @Override
    public <R> PendingTask<R> continueWithTask(@NonNull Executor executor,
            @NonNull Continuation<? super T, R> continuation) {
        CompletableTask<R> chained = new CompletableTask<>();
        // Queued like any listener; on completion the forwarder runs the continuation on executor
        // and settles chained.
        whenComplete(new ContinuationForwarder<>(executor, continuation, chained));
        return chained;
    }

    /**
     * Every caller holds the lock, so this check and the state change that follows act as one
     * step.
     */
    private void checkPending() {
        if (state != State.PENDING) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /**
     * Calls dispatcher with this task once it is complete, at once if it already is. Dispatchers
     * are called outside the lock, after the outcome fields are final, so they may read them.
     */
    private void whenComplete(TaskDispatcher<T> dispatcher) {
        synchronized (lock) {
            if (dispatchers != null) {
                dispatchers.add(dispatcher);
                return;
            }
        }
        dispatcher.dispatch(this);
    }

    /**
     * Swapping the list for null under the lock hands the queued dispatchers to exactly one
     * caller, and makes every later whenComplete call dispatch immediately.
     */
    private void dispatchAll() {
        List<TaskDispatcher<T>> pending;
        synchronized (lock) {
            pending = dispatchers;
            dispatchers = null;
        }
        for (TaskDispatcher<T> dispatcher : pending) {
            dispatcher.dispatch(this);
        }
    }
}
