/*
 * Static Dagger member-injection helpers that write a repository and a coroutine dispatcher into
 * AlertDetailViewModel's public fields.
 */
package alerts.subscriptions;

import kotlinx.coroutines.CoroutineDispatcher;

import alerts.AlertsRepository;

import dagger.MembersInjector;

public abstract class ViewInjector implements MembersInjector {

    public static void injectRepository(AlertDetailViewModel view, AlertsRepository alertsRepository){
        view.alertsAndSubscriptionRepository = alertsRepository;
    }

    public static void injectTracker(AlertDetailViewModel view, CoroutineDispatcher defaultDispatchers){
        view.defaultDispatcher = defaultDispatchers;
    }
}
