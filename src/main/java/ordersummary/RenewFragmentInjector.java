/*
 * Static setter that puts the given ActivityNavigator into RenewSubscriptionFragment's
 * activityNavigator field during member injection of that fragment.
 */
package ordersummary;

import com.ixlevio.renewSubscription.fragments.RenewSubscriptionFragment;

import app.provider.ActivityNavigator;

import dagger.MembersInjector;

public abstract class RenewFragmentInjector implements MembersInjector<RenewSubscriptionFragment> {

    public static void injectActivityNavigator(RenewSubscriptionFragment instance,
            final ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
