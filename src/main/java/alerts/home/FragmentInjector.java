/*
 * Supplies an AlertDetailsFragment with its activity navigator by writing the given value directly
 * into the fragment's field.
 */
package alerts.home;

import app.provider.ActivityNavigator;

import com.ixlevio.alertsAndSubscriptions.framgents.AlertDetailsFragment;

import dagger.MembersInjector;

public abstract class FragmentInjector implements MembersInjector {
    public static void inject(AlertDetailsFragment instance, ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
