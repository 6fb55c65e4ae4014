/*
 * Sets the activity navigator on an AlertSettingsListFragment by writing the given instance
 * straight into the fragment's field.
 */
package alerts.home;

import app.provider.ActivityNavigator;

import com.ixlevio.alertsAndSubscriptions.framgents.AlertSettingsListFragment;

import dagger.MembersInjector;

public abstract class AlertSettingsListFragmentInjector implements MembersInjector {
    public static void inject(AlertSettingsListFragment instance, ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
