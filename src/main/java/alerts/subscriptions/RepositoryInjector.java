/*
 * Dagger member-injection helper that writes the repository into SubscriptionViewModel's public
 * repository field.
 */
package alerts.subscriptions;

import alerts.AlertsRepository;

import dagger.MembersInjector;

public abstract class RepositoryInjector implements MembersInjector {

    public static void injectRepository(SubscriptionViewModel viewModel, AlertsRepository repository){
        viewModel.repository = repository;
    }
}
