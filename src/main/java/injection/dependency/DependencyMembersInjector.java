/*
 * Static helpers that each set one RenewSubscriptionViewModel field directly, one the repository
 * and the other a Dagger Lazy, with no null check, so they can be called in either order.
 */
package injection.dependency;

import dagger.MembersInjector;
import dagger.Lazy;

import subscription.renewal.SubscriptionRepository;

public abstract class DependencyMembersInjector implements MembersInjector<RenewSubscriptionViewModel> {
    public static void injectFirstDependency(RenewSubscriptionViewModel renewSubscriptionViewModel, SubscriptionRepository subscriptionRepository) {
        renewSubscriptionViewModel.renewSubscriptionRepository = subscriptionRepository;
    }

    public static void injectSecondDependency(RenewSubscriptionViewModel renewSubscriptionViewModel, Lazy sharedPref) {
        renewSubscriptionViewModel.sharedPrefDeleting = sharedPref;
    }
}
