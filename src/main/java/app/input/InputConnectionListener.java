/*
 * Callbacks for an InputConnection becoming available and for its closing.
 */
package app.input;

import android.view.inputmethod.InputConnection;

public interface InputConnectionListener {
    void onConnect(InputConnection ic);

    void onClose();
}
