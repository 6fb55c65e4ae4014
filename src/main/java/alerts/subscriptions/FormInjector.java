/*
 * Dagger member-injection helper that writes the repository into AlertFiltersViewModel's
 * alertsAndSubscriptionRepository field.
 */
package alerts.subscriptions;

import alerts.AlertsRepository;

import dagger.MembersInjector;

public abstract  class FormInjector implements MembersInjector {

    public static void injectRepository(AlertFiltersViewModel alertFiltersViewModel, AlertsRepository repository){
        alertFiltersViewModel.alertsAndSubscriptionRepository = repository;
    }
}
