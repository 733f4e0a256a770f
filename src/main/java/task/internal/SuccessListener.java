/*
 * Callback run with the result of a pending task that succeeded.
 */
package task.internal;

public interface SuccessListener<T> {

    void onSuccess(T result);
}
