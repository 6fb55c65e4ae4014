package network;

/** Told by NetworkChangeReceiver when the connection comes or goes. */
public interface NetworkChangeListener {
    void onInternetAvailable();

    void onInternetUnavailable();
}
