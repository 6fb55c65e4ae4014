/*
 * Static setters through which dependency injection places the lazy preference stores into
 * AppUpdateHelper: injectSharedPref sets the deleting store, the other sets the non-deleting one.
 */
package app.update;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class AppUpdateHelper_MembersInjector implements MembersInjector {
    public static void injectSharedPrefNonDeleting(AppUpdateHelper appUpdateHelper, Lazy sharedPrefs) {
        appUpdateHelper.sharedPrefNonDeleting = sharedPrefs;
    }

    public static void injectSharedPref(AppUpdateHelper appUpdateHelper, Lazy sharedPrefsDeleting) {
        appUpdateHelper.sharedPrefDeleting = sharedPrefsDeleting;
    }
}
