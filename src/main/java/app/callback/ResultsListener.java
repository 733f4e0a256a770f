/*
 * Pair of callbacks marking an operation's start and its finish.
 */
package app.callback;

public interface ResultsListener {
    void onStart();

    void onFinish();
}
