package app.update;

/**
 * The app's one Play app-update manager, the one that AppUpdateHelper makes when it loads;
 * screens register their install-state listeners on it.
 */
public final class AppUpdateManager {
    private AppUpdateManager() {
    }

    public static com.google.android.play.core.appupdate.AppUpdateManager getInstance() {
        return AppUpdateHelper.Companion.getAppUpdateManager();
    }
}
