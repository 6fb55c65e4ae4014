/*
 * Static setter that puts the given ActivityNavigator into SubscriptionListFragment's
 * activityNavigator field.
 */
package ordersummary;

import dagger.MembersInjector;

import app.provider.ActivityNavigator;

public abstract class OrderSummaryInjector implements MembersInjector<SubscriptionListFragment> {

    public static void injectActivityNavigator(SubscriptionListFragment instance,
            ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
