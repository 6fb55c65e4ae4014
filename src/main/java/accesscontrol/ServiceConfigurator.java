package accesscontrol;

import kotlinx.coroutines.CoroutineDispatcher;

import app.dashboard.DashboardViewModel;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Static setters that assign each injected value directly to the matching PartnerPreferencesManager
 * field. sharedPref is stored as an unresolved dagger Lazy.
 */
public abstract class ServiceConfigurator implements MembersInjector {

    public static void injectDashboardViewModel(PartnerPreferencesManager instance, DashboardViewModel dashboardViewModel) {
        instance.dashboardHttpService = dashboardViewModel;
    }

    public static void injectDispatcher(PartnerPreferencesManager instance, CoroutineDispatcher dispatcher) {
        instance.defaultDispatcher = dispatcher;
    }

    public static void injectSharedPrefs(PartnerPreferencesManager instance, Lazy sharedPrefs) {
        instance.sharedPref = sharedPrefs;
    }
}
