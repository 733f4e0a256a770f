/*
 * Callback receiving list or index row taps and an integer notification.
 */
package app.callback;

import app.model.WordEntry;

public interface ItemClickListener {
    void onItemClick(boolean byIndex, int index, WordEntry record);

    void onIndexSelected(int index);
}
