/*
 * Callback run with the exception that made a pending task fail.
 */
package task.internal;

import androidx.annotation.NonNull;

public interface FailureListener {

    void onFailure(@NonNull Exception e);
}
