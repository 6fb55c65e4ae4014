/*
 * Callback with failure and success notifications, neither carrying a result nor an error.
 */
package app.callbacks2;

public interface ResultCallback2 {
    void onFailure();

    void onSuccess();
}
