/*
 * Callback a host activity implements to hear that the confirm button was pressed.
 */
package app.language.ui;

public interface ConfirmListener
{
    void onConfirm();
}
