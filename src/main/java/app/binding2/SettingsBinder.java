/*
 * Injects an ActivityNavigator into a DriverEditFragment by writing straight to its
 * activityNavigator field.
 */
package app.binding2;

import app.provider.ActivityNavigator;
import dagger.MembersInjector;

public abstract class SettingsBinder implements MembersInjector<DriverEditFragment> {
    public static void bindSettings(DriverEditFragment fragment, ActivityNavigator activityNavigator) {
        fragment.activityNavigator = activityNavigator;
    }
}
