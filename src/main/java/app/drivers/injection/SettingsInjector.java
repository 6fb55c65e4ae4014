/*
 * Dagger member-injection helper whose one static setter assigns the given ActivityNavigator to
 * the profile view's activityNavigator field.
 */
package app.drivers.injection;

import app.provider.ActivityNavigator;

import dagger.MembersInjector;

public abstract class SettingsInjector implements MembersInjector<DriverProfileView> {
  public static void setSettings(DriverProfileView instance, ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
