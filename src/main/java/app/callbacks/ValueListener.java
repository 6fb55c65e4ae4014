/*
 * Single-method callback that receives one int change value whenever it is notified.
 */
package app.callbacks;

public interface ValueListener {
    void onValueChanged(int changeValue);
}
