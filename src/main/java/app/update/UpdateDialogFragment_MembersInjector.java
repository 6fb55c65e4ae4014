/*
 * Static setter through which dependency injection assigns the lazy preference store to
 * UpdateDialogFragment's sharedPref field.
 */
package app.update;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class UpdateDialogFragment_MembersInjector implements MembersInjector {
    public static void injectSharedPref(UpdateDialogFragment updateDialogFragment, Lazy sharedPrefs) {
        updateDialogFragment.sharedPref = sharedPrefs;
    }
}
