/*
 * Builds and shows an AlertDialog with a black title and message and two accent-coloured buttons.
 * Each button dismisses the dialog and then calls the matching ConfirmDialogListener method. All
 * the work happens in the constructors, so creating an instance is what displays the dialog.
 */
package app.dialog2;

import app.util.ThemeColors;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

public class ConfirmDialog {

    private AlertDialog.Builder createBuilder(Context context, final String title, final String message) {
        // Both strings are wrapped in a black font tag and parsed by Html.fromHtml, so any markup
        // inside them is rendered.
        return new AlertDialog.Builder(context)
                .setTitle(Html.fromHtml("<font color='#000000'>" + title + "</font>"))
                .setMessage(Html.fromHtml("<font color='#000000'>" + message + "</font>"));
    }

    public ConfirmDialog(Context context, String title, String message, String positive, String negative, ConfirmDialogListener listener) {
        // Shows the dialog through the full constructor with cancelable set to true; the second
        // instance is discarded.
        new ConfirmDialog(context, title, message, positive, negative, listener, true);
    }

    public ConfirmDialog(Context context, String title, String message, String positive, String negative, ConfirmDialogListener listener, boolean isCancelable) {

        final AlertDialog alertDialog = createBuilder(context, title, message)
                .setPositiveButton(positive, (dialog, which) -> {
                    // The dialog is dismissed before the listener runs.
                    dialog.dismiss();
                    listener.onConfirm();
                })
                .setNegativeButton(negative, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onCancel();
                })
                .create();

        // The colours are applied on show, because getButton returns the buttons only once the
        // dialog has been shown.
        alertDialog.setOnShowListener(dialog -> {
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ThemeColors.loadAccentColor());
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeColors.loadAccentColor());
        });
        alertDialog.setCancelable(isCancelable);
        alertDialog.show();
    }
}
