/*
 * Sets a DeviceListFragment's activityNavigator field directly, as a Dagger members-injection
 * helper.
 */
package app.injection3;

import app.provider.ActivityNavigator;

import dagger.MembersInjector;

public abstract class BindingInjector implements MembersInjector {

    public static void injectBinding(DeviceListFragment fragment, ActivityNavigator activityNavigator) {
        fragment.activityNavigator = activityNavigator;
    }
}
