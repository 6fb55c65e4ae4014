/*
 * Implemented by the host activity to receive CheckboxDialogFragment's button clicks.
 */
package app.dialog2;

public interface CheckboxDialogListener {

    void onPositiveClick(boolean isChecked);

    void onNegativeClick();
}
