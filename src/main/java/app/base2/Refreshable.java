/*
 * Declares one no-argument refresh callback that implementers supply.
 */
package app.base2;

public interface Refreshable {
    void refresh();
}
