/*
 * Lets dependency injection set the navigator on an AlertDataAdapter by writing its
 * activityNavigator field directly.
 */
package alerts.ui.adapters;

import dagger.MembersInjector;

import app.provider.ActivityNavigator;

public abstract class AlertDataNavigatorBinder implements MembersInjector<AlertDataAdapter> {

  public static void injectNavigator(AlertDataAdapter adapter, ActivityNavigator navigator) {
    adapter.activityNavigator = navigator;
  }
}
