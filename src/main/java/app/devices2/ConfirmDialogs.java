/*
 * Shows a two-button dialog asking the user to confirm a device reset. When the user confirms, it
 * hands the device id to a callback supplied by the caller. showConfirmDialog only delegates to
 * buildConfirmDialog, which loads the four texts, creates and shows the dialog, and then attaches
 * the confirm action.
 */
package app.devices2;

import app.image.AppResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import ui.dialog2.TwoButtonDialogFragment;

public abstract class ConfirmDialogs {

    public static final void showConfirmDialog(
            long deviceId, Context context, FragmentManager fragmentManager, Function1 callback) {
        buildConfirmDialog(deviceId, context, fragmentManager, callback);
    }

    private static final void buildConfirmDialog(
            long deviceId, Context context, FragmentManager fragmentManager, Function1 callback) {
        TwoButtonDialogFragment.Factory factory = TwoButtonDialogFragment.factory;
        // The texts reach newInstance in this order: reset detail, are-you-sure text, reset button
        // label, cancel button label.
        String string = context.getString(AppResourceIds.confirm_reset_detail);
        int id2 = AppResourceIds.are_you_sure;
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = context.getString(id2);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = context.getString(AppResourceIds.reset);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = context.getString(AppResourceIds.cancel);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        TwoButtonDialogFragment dialog = factory.newInstance(string, string2, string3, string4);
        dialog.show(fragmentManager, "LOCO_TWO_BUTTON_DIALOG_TAG");
        // The listener is attached after show. Only the confirm action is wired here, and nothing
        // in this class reacts to the cancel button.
        dialog.setConfirmListener(() -> invokeCallback(callback, deviceId));
    }

    /**
     * Passes the device id, boxed as a Long, to the callback. A null callback is skipped, so
     * confirming then does nothing.
     */
    private static final Unit invokeCallback(Function1 callback, long deviceId) {
        if (callback != null) {
            callback.invoke(deviceId);
        }
        return Unit.INSTANCE;
    }
}
