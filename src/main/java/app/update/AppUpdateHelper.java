/*
 * Decides whether an app update should be offered and which prompt the host shows, working from a
 * cached server response and Play Core update info. isUpdateAvailable parses the stored
 * VersionInfoResponse JSON and sets forceUpdate and nextVersionCode. handleAppUpdateInfo and
 * recordSkip depend on those fields, so it must run first, or they see false and -1. Preferences
 * arrive through field injection done in the constructor, and one AppUpdateManager, built when the
 * class loads, is shared by every instance and by AppUpdateView.
 */
package app.update;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import com.google.gson.Gson;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.landing.updater.model.AppUpdateUserActionModel;
import com.ixlevio.landing.updater.model.VersionInfoResponse;

import app.injection2.AppComponentHolder;
import app.storage.PrefsStore;
import app.util.DeviceUtils;

import dagger.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AppUpdateHelper {

    /**
     * Callbacks from [AppUpdateHelper] to the hosting class.
     */
    public interface AppUpdateCallback {
        void startImmediateUpdate(AppUpdateInfo appUpdateInfo);

        void showUpdateDialog();

        boolean isDialogShowing();

        void showFlexibleUpdatePrompt();

        void showRestartPrompt(AppUpdateInfo appUpdateInfo);
    }
    public static final int STABLE_SIZE;
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Provides access to the app-wide update manager instance.
         */
        public final AppUpdateManager getAppUpdateManager() {
            return appUpdateManager;
        }
    }

    private final AppUpdateCallback appUpdateCallback;
    private final int currentVersionCode;
    /**
     * Stays -1 until isUpdateAvailable reads a response; recordSkip saves it as the skipped
     * version.
     */
    private int nextVersionCode;
    /**
     * Set by isUpdateAvailable; steers handleAppUpdateInfo between the immediate flow, the update
     * dialog and the restart prompt.
     */
    private boolean forceUpdate;
    public Lazy sharedPrefDeleting;
    private static final AppUpdateManager appUpdateManager;
    /**
     * Last response parsed by isUpdateAvailable, kept even when null; exposed through
     * getVersionInfoResponse.
     */
    private VersionInfoResponse versionInfoResponse;
    public Lazy sharedPrefNonDeleting;

    static {
        STABLE_SIZE = 8;
        // Built once from the application context; checkNotNullExpressionValue makes class
        // initialisation fail if the factory returns null.
        AppUpdateManager manager = AppUpdateManagerFactory.create(LocoApplication.Companion.getAppContext());
        Intrinsics.checkNotNullExpressionValue(manager, "create(...)");
        appUpdateManager = manager;
    }

    /**
     * Manages in-app update logic, including checking for updates,
     * prompting the user, and interacting with [AppUpdateManager].
     *
     * @param appUpdateCallback Callback to the hosting class for update events.
     */
    public AppUpdateHelper(AppUpdateCallback appUpdateCallback) {
        Intrinsics.checkNotNullParameter(appUpdateCallback, "appUpdateDialogInterface");
        this.appUpdateCallback = appUpdateCallback;
        currentVersionCode = DeviceUtils.getVersionCode();
        nextVersionCode = -1;
        // Injection runs in the constructor so that sharedPrefNonDeleting is set before any method
        // reads preferences; getSharedPrefNonDeleting throws if it is still unset.
        inject();
    }

    public final Lazy getSharedPrefNonDeleting() {
        Lazy sharedPrefs = this.sharedPrefNonDeleting;
        if (sharedPrefs != null) {
            return sharedPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefNonDeleting");
        return null;
    }

    public final VersionInfoResponse getVersionInfoResponse() {
        return versionInfoResponse;
    }

        /**
         * Removing the cached JSON makes the next isUpdateAvailable call find no stored response
         * and report no update.
         */
        private final void clearVersionInfo() {
            ((PrefsStore) getSharedPrefNonDeleting().get()).remove("VERSION_INFO_RESPONSE");
        }

        /**
         * Returns false and clears the cache when the response says no update is available.
         * Returns false without clearing when the update is optional and optional updates are
         * disabled. Otherwise it is true only if the installed code is below the next version:
         * installed 120 with next 125 gives true, while 125 with 125 clears the cache and gives
         * false.
         */
        public final boolean isUpdateAvailable() {
            PrefsStore prefsStore = (PrefsStore) getSharedPrefNonDeleting().get();
            VersionInfoResponse versionInfoResponse = null;
            if (prefsStore != null) {
                String json = prefsStore.getStringValue("VERSION_INFO_RESPONSE", "");
                try {
                    // A parse exception is swallowed and leaves the response null, which acts like
                    // no update: nextVersionCode becomes -1, and the cache is cleared unless
                    // optional updates are disabled.
                    versionInfoResponse = prefsStore.getGson().fromJson(json, VersionInfoResponse.class);
                } catch (Exception unused) {
                }
            }
            this.versionInfoResponse = versionInfoResponse;
            if (versionInfoResponse != null) {
                versionInfoResponse.getUpdateAvailable();
            }
            (new Gson()).toJson(this.versionInfoResponse);
            if (versionInfoResponse != null && !versionInfoResponse.getUpdateAvailable()) {
                clearVersionInfo();
                return false;
            }
            this.forceUpdate = (versionInfoResponse != null ? versionInfoResponse.getForceUpdate() : false);
            this.nextVersionCode = (versionInfoResponse != null ? versionInfoResponse.getNextVersion() : -1);
            if (!this.forceUpdate && LocoApplication.Companion.isOptionalUpdateDisabled()) {
                return false;
            }
            boolean updateAvailable = false;
            if (this.currentVersionCode < this.nextVersionCode) {
                updateAvailable = true;
            } else {
                clearVersionInfo();
            }
            return updateAvailable;
        }

        private final void inject() {
            AppComponentHolder.getInstance().getCommonComponent().inject(this);
        }

        /**
         * Handles the result of an app update info check, prompting the user as needed.
         * Returns true if an update action was taken.
         */
        public final boolean handleAppUpdateInfo(AppUpdateInfo appUpdateInfo) {
            Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
            // For availability code 2: without forceUpdate and with type 0 allowed, the immediate
            // flow starts. With forceUpdate, the immediate flow starts only if type 1 is allowed.
            // Every other combination shows the update dialog, and all of these paths return true.
            if (appUpdateInfo.updateAvailability() == 2) {
                if (this.forceUpdate || !appUpdateInfo.isUpdateTypeAllowed(0)) {
                    if (this.forceUpdate && appUpdateInfo.isUpdateTypeAllowed(1)) {
                        appUpdateCallback.startImmediateUpdate(appUpdateInfo);
                    } else {
                        appUpdateInfo.isUpdateTypeAllowed(1);
                        appUpdateInfo.isUpdateTypeAllowed(0);
                        appUpdateCallback.showUpdateDialog();
                    }
                    return true;
                }
                appUpdateCallback.startImmediateUpdate(appUpdateInfo);
                return true;
            }
            // Availability code 3 leads to the restart prompt only when the update is forced; any
            // other code returns false.
            if (appUpdateInfo.updateAvailability() != 3 || !this.forceUpdate) {
                return false;
            }
            appUpdateCallback.showRestartPrompt(appUpdateInfo);
            return true;
        }

        /**
         * Handles the install status of the app update, prompting the user as needed.
         * Triggers restart or flexible update prompt based on install state and callback status.
         */
        public final void handleInstallStatus(AppUpdateInfo appUpdateInfo) {
            Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
            // The dialog state picks the branch: with a dialog showing, availability code 3 brings
            // the restart prompt; without one, install status 11 brings the flexible update
            // prompt; otherwise nothing happens.
            if (appUpdateCallback.isDialogShowing() && appUpdateInfo.updateAvailability() == 3) {
                appUpdateCallback.showRestartPrompt(appUpdateInfo);
            } else if (!appUpdateCallback.isDialogShowing() && appUpdateInfo.installStatus() == 11) {
                appUpdateCallback.showFlexibleUpdatePrompt();
            }
        }

        /**
         * Reads the stored skip record, adds one to its count (starting from 0 when nothing could
         * be parsed) and saves a new record with nextVersionCode and the current time in
         * milliseconds. For example, a stored count of 2 becomes 3.
         */
        public final void recordSkip() {
            PrefsStore prefsStore = (PrefsStore) this.getSharedPrefNonDeleting().get();
            AppUpdateUserActionModel appUpdateUserActionModel = null;
            if (prefsStore != null) {
                String stringValue = prefsStore.getStringValue("APP_UPDATE_USER_ACTIONS", "");
                try {
                    appUpdateUserActionModel = prefsStore.getGson().fromJson(stringValue, AppUpdateUserActionModel.class);
                } catch (Exception e) {
                }
            }
            int skipCount = (appUpdateUserActionModel != null) ? appUpdateUserActionModel.getSkipCount() : 0;
            AppUpdateUserActionModel appUpdateUserActionModel2 = new AppUpdateUserActionModel(skipCount + 1, Integer.valueOf(this.nextVersionCode), Long.valueOf(new Date().getTime()));
            ((PrefsStore) this.getSharedPrefNonDeleting().get()).putObject(appUpdateUserActionModel2, "APP_UPDATE_USER_ACTIONS");
        }
}
