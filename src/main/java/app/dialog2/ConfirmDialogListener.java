/*
 * Receives ConfirmDialog's results: onConfirm for the positive button, onCancel for the negative
 * one.
 */
package app.dialog2;

public interface ConfirmDialogListener {
    void onConfirm();

    void onCancel();
}
