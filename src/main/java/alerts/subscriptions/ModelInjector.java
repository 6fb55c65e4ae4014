/*
 * Dagger member-injection helper that writes the repository into AlertFilterViewModel's
 * alertsAndSubscriptionRepository field.
 */
package alerts.subscriptions;

import alerts.AlertsRepository;

import dagger.MembersInjector;

public abstract class ModelInjector implements MembersInjector {

    public static void injectRepository(AlertFilterViewModel model, AlertsRepository repository){
        model.alertsAndSubscriptionRepository = repository;
    }
}
