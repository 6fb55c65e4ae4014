/*
 * Static helper that sets the lazy preferences dependency on a NotificationViewModel during
 * injection.
 */
package app.notifications2;

public abstract class ViewModelInjector implements dagger.MembersInjector {

    public static void injectSharedPref(NotificationViewModel viewModel, dagger.Lazy sharedPref) {
        viewModel.sharedPref = sharedPref;
    }
}
