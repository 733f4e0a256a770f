package app.callback;

/**
 * Three separate actions, each given its meaning by the caller.
 */
public interface ActionListener {
    void onFirst();

    void onSecond();

    void onThird();
}
