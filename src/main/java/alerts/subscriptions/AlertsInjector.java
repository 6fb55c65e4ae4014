/*
 * Dagger member-injection helper that writes the given repository straight into an
 * AlertsViewModel's public field.
 */
package alerts.subscriptions;

import alerts.AlertsRepository;

import dagger.MembersInjector;

public abstract class AlertsInjector implements MembersInjector {

    public static void injectRepository(AlertsViewModel alert, AlertsRepository repository){
        alert.repository = repository;
    }
}
