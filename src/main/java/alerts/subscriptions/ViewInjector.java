package alerts.subscriptions;

import af.F_2;

import alerts.AlertsRepository;

import dagger.MembersInjector;

public abstract class ViewInjector implements MembersInjector {

    /**
     * The field stays null until this runs.
     */
    public static void injectRepository(AlertListViewModel view, AlertsRepository alertsRepository){
        view.alertsAndSubscriptionRepository = alertsRepository;
    }

    /**
     * The field stays null until this runs.
     */
    public static void injectTracker(AlertListViewModel view, F_2 defaultDispatchers){
        view.defaultDispatcher = defaultDispatchers;
    }
}
