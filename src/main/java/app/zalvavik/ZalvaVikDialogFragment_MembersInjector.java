/*
 * Static setters write an ActivityNavigator and a DashboardViewModel straight into the dialog
 * fragment's fields. These direct writes require both fields to stay visible within the package.
 */
package app.zalvavik;

import app.dashboard.DashboardViewModel;
import app.provider.ActivityNavigator;

import dagger.MembersInjector;

public abstract class ZalvaVikDialogFragment_MembersInjector implements MembersInjector {
    public static void injectActivityNavigator(ZalvaVikDialogFragment zalvaVikDialogFragment, ActivityNavigator activityNavigator) {
        zalvaVikDialogFragment.activityNavigator = activityNavigator;
    }

    public static void injectDashboardHttpService(ZalvaVikDialogFragment zalvaVikDialogFragment, DashboardViewModel dashboardHttpService) {
        zalvaVikDialogFragment.dashboardHttpService = dashboardHttpService;
    }
}
