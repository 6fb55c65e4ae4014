package injection.dependency;

import fe.MembersInjector;
import fe.a_2;

import subscription.renewal.SubscriptionRepository;

/**
 * Field setters for RenewSubscriptionViewModel. Each one overwrites its field with the passed
 * value, without a null check.
 */
public abstract class DependencyMembersInjector implements MembersInjector<RenewSubscriptionViewModel> {
    public static void injectFirstDependency(RenewSubscriptionViewModel renewSubscriptionViewModel, SubscriptionRepository subscriptionRepository) {
        renewSubscriptionViewModel.renewSubscriptionRepository = subscriptionRepository;
    }

    public static void injectSecondDependency(RenewSubscriptionViewModel renewSubscriptionViewModel, a_2 sharedPref) {
        renewSubscriptionViewModel.sharedPref = sharedPref;
    }
}
