/*
 * Callback run when a pending task is canceled; it receives no data.
 */
package task.internal;

public interface CancelListener {

    void onCanceled();
}
