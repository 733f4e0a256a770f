package app.callback;

/**
 * The interstitial's events: it loaded, it was closed, or it failed to load (or there was none to
 * show).
 */
public interface ActionListener {
    void onAdLoaded();

    void onAdClosed();

    void onAdFailedToLoad();
}
