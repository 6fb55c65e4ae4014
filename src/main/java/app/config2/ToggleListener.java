/*
 * Callback interface that receives a single enabled-or-disabled flag when something is toggled.
 */
package app.config2;

public interface ToggleListener {
    void onToggle(boolean enabled);
}
