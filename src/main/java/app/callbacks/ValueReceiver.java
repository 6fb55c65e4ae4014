/*
 * Single-method callback that is handed one int change value when it is received.
 */
package app.callbacks;

public interface ValueReceiver {
    void onValueReceived(int changeValue);
}
