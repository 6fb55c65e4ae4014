/*
 * Dagger member-injection hook that writes an ActivityNavigator straight into a BaseActivity's
 * public field.
 */
package app.base;

import app.provider.ActivityNavigator;

public abstract class ActivityNavigatorInjector implements dagger.MembersInjector {
    public static void injectActivityNavigator(BaseActivity instance, ActivityNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
