/*
 * Contract for screens that follow Play install state and offer a restart snackbar once an update
 * is downloaded. Implementers supply onFlexibleUpdateDownloaded and showSnackbar, and can delegate
 * to the shared bodies in DefaultImpls. handleInstallState calls onFlexibleUpdateDownloaded for
 * install status 11. showRestartSnackbar builds a title containing the app name and attaches an
 * action that finishes the update through the AppUpdateManager shared with AppUpdateHelper.
 */
package app.update;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.google.android.play.core.install.InstallState;
import com.ixlevio.common.application.LocoApplication;

import app.image.AppResourceIds;

public interface AppUpdateView extends com.google.android.play.core.install.InstallStateUpdatedListener {

    public static abstract class DefaultImpls {
        public static void showRestartSnackbar(AppUpdateView view) {
            Context context = LocoApplication.Companion.getAppContext();
            // Without an application context no snackbar is shown, and the view stays registered
            // as a listener.
            if (context != null) {
                String str = context.getString(AppResourceIds.restart_snackbar_title, context.getString(AppResourceIds.app_name));
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                view.showSnackbar(str, AppResourceIds.restart_snackbar_action, () -> {
                    // The update is completed first, and then this view is unregistered so it gets
                    // no further install state callbacks.
                    AppUpdateHelper.Companion.getAppUpdateManager().completeUpdate();
                    AppUpdateHelper.Companion.getAppUpdateManager().unregisterListener(view);
                    return Unit.INSTANCE;
                });
            }
        }

        /**
         * Notifies that a flexible update is downloaded when the install state reports it.
         *
         * @param state The install state to handle.
         */
        public static void handleInstallState(AppUpdateView view, InstallState state) {
            Intrinsics.checkNotNullParameter(state, "state");
            if (state.installStatus() == 11) {
                view.onFlexibleUpdateDownloaded();
            }
        }

        public static void showSnackbarWithAction(AppUpdateView view, String snackBarTitle, int snackBarText, Function0 actionCallback) {
            Intrinsics.checkNotNullParameter(snackBarTitle, "snackBarTitle");
            Intrinsics.checkNotNullParameter(actionCallback, "actionCallback");
        }
    }

    void onFlexibleUpdateDownloaded();

    void showSnackbar(String snackBarTitle, int snackBarText, Function0<Unit> btnAction);
}
