/*
 * Callback a parent fragment implements to learn that the coordinate details dialog's close button
 * was pressed.
 */
package app.history;

public interface CoordinateDialogHost {
    void onCloseRequested();
}
