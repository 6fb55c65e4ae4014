/*
 * Adds clear() to ViewTarget, so implementers provide five methods.
 */
package app.ui.target;

public interface ClearableTarget extends ViewTarget {

    void clear();

}
