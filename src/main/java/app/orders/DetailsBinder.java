/*
 * Dagger member-injection helper whose static method stores the given ActivityNavigator in the
 * adapter's activityNavigator field.
 */
package app.orders;

import app.provider.ActivityNavigator;

import dagger.MembersInjector;

public abstract class DetailsBinder implements MembersInjector<OrderListAdapter> {
   public static void injectActivityNavigator(OrderListAdapter adapter, ActivityNavigator activityNavigator) {
      adapter.activityNavigator = activityNavigator;
   }
}
