/*
 * Package-private callback taking a non-null PendingTask of the given result type.
 */
package task.internal;

import androidx.annotation.NonNull;

interface TaskDispatcher<TResult> {

    void dispatch(@NonNull PendingTask<TResult> task);
}
