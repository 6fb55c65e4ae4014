package accesscontrol;

import kotlinx.coroutines.CoroutineDispatcher;

import app.dashboard.DashboardViewModel;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Static setters that assign each injected value directly to the matching AccessControlService
 * field. sharedPrefs is stored as an unresolved dagger Lazy.
 */
public abstract class ServiceConfigurator implements MembersInjector {

    public static void injectDashboardViewModel(AccessControlService instance, DashboardViewModel dashboardViewModel) {
        instance.dashboardViewModel = dashboardViewModel;
    }

    public static void injectDispatcher(AccessControlService instance, CoroutineDispatcher dispatcher) {
        instance.dispatcher = dispatcher;
    }

    public static void injectSharedPrefs(AccessControlService instance, Lazy sharedPrefs) {
        instance.sharedPrefs = sharedPrefs;
    }
}
