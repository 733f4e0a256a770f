/*
 * Callbacks for clearing a selection, or adding or removing characters.
 */
package app.callback;

public interface SelectionListener {
    void onClear();

    void onSelect(int charCount);

    void onRemove(int charCount);
}
