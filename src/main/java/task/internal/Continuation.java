package task.internal;

/**
 * Turns the result of a successful task into the next task. Returning null, or throwing, fails
 * the chained task.
 */
public interface Continuation<T, R> {

    PendingTask<R> then(T result) throws Exception;
}
