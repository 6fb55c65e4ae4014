/*
 * Static member-injection helper that assigns the given ActivityNavigator straight into a
 * DriversTabFragment's activityNavigator field.
 */
package app.drivers.ui2;

import app.provider.ActivityNavigator;

import dagger.MembersInjector;

public abstract class DelegateHolder implements MembersInjector<DriversTabFragment> {
    public static void setDelegate(DriversTabFragment instance, ActivityNavigator delegate) {
        instance.activityNavigator = delegate;
    }
}
