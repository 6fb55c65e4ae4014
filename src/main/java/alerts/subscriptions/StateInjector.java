/*
 * Dagger member-injection helper that writes the repository into SubscriptionSettingsViewModel's
 * alertsAndSubscriptionRepository field.
 */
package alerts.subscriptions;

import alerts.AlertsRepository;

import dagger.MembersInjector;

public abstract class StateInjector implements MembersInjector {

    public static void injectRepository(SubscriptionSettingsViewModel state, AlertsRepository repository){
        state.alertsAndSubscriptionRepository = repository;
    }
}
