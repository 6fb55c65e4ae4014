/*
 * Shows toasts from any thread by posting each one to a Handler on the main looper, so the toast
 * appears after the call returns, not during it.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.image.AppResourceIds;

import com.ixlevio.common.application.LocoApplication;

public abstract class ToastUtils {
    /**
     * Bound to the main looper when the class is initialized.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showErrorToast() {
        // Shows a long toast with the error_message resource; showGenericErrorToast does the same
        // with generic_error_message.
        mainHandler.post(() -> Toast.makeText(LocoApplication.getInstance(), LocoApplication.getInstance().getString(AppResourceIds.error_message), Toast.LENGTH_LONG).show());
    }

    public static void showGenericErrorToast() {
        mainHandler.post(() -> Toast.makeText(LocoApplication.getInstance(), LocoApplication.getInstance().getString(AppResourceIds.generic_error_message), Toast.LENGTH_LONG).show());
    }

    public static void showLongToast(String text) {
        mainHandler.post(() -> Toast.makeText(LocoApplication.getInstance(), text, Toast.LENGTH_LONG).show());
    }

    /**
     * The string is resolved inside the posted task, on the main thread, with the application
     * context.
     */
    public static void showShortToastRes(int id) {
        mainHandler.post(() -> {
            Context context = LocoApplication.getInstance().getApplicationContext();
            Toast.makeText(context, context.getString(id), Toast.LENGTH_SHORT).show();
        });
    }

    public static void showShortToast(String text) {
        mainHandler.post(() -> Toast.makeText(LocoApplication.getInstance(), text, Toast.LENGTH_SHORT).show());
    }
}
