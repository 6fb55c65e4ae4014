/*
 * Writes dependencies supplied by Dagger straight into a FeatureGatingManager's public fields;
 * each static method sets one field and checks nothing, so a null argument is stored as it is.
 */
package app.dashboard.feature;

import app.dashboard.DashboardViewModel;

import dagger.MembersInjector;
import app.di.SharedPrefs;

public abstract class FeatureGatingInjector implements MembersInjector {

    public static void injectDashboardHttpService(FeatureGatingManager manager, DashboardViewModel dashboardHttpService) {
        manager.dashboardHttpService = dashboardHttpService;
    }

    public static void injectSharedPref(FeatureGatingManager manager, SharedPrefs sharedPref) {
        manager.sharedPref = sharedPref;
    }
}
