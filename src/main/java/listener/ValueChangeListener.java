/*
 * Callback that receives a changed integer value.
 */
package listener;

public interface ValueChangeListener {
    void onValueChanged(final int value);
}
