/*
 * Single-method contract for objects that report whether they are enabled.
 */
package app.landing;

public interface Toggleable {
    boolean isEnabled();
}
