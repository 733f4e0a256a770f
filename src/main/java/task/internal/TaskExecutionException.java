package task.internal;

/**
 * Thrown by getResult on a failed task; the cause is the failure.
 */
public class TaskExecutionException extends RuntimeException {

    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
