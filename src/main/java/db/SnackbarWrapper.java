package db;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A message bar kept at the bottom of a screen (the drivers list's empty and offline states): a
 * message with an optional action label, shown and hidden as the list changes.
 */
public final class SnackbarWrapper {
    private final Snackbar snackbar;
    private String message;
    private String actionText;

    public SnackbarWrapper(View parent, String message, String description, String actionText) {
        this.snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_INDEFINITE);
        this.message = message;
        this.actionText = actionText;
    }

    public void setContent(String message, String description, String actionText) {
        this.message = message;
        this.actionText = actionText;
        snackbar.setText(message);
    }

    public void setBackgroundColor(int color) {
        snackbar.getView().setBackgroundColor(color);
    }

    public void show() {
        snackbar.setText(message);
        snackbar.show();
    }

    /** Shows the action label, when there is one; a tap on it closes the bar. */
    public void showAction() {
        if (actionText != null && !actionText.isEmpty()) {
            snackbar.setAction(actionText, v -> snackbar.dismiss());
        }
    }

    /** setContent and show under the names the report pages call. */
    public void setMessage(String message, String description, String actionText) {
        setContent(message, description, actionText);
    }

    public void showSnackbar() {
        show();
    }

    public void hide() {
        snackbar.dismiss();
    }

}
