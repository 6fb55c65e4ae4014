/*
 * Field injection helper for LandingFragment: its one static method writes the given
 * ActivityNavigator into the public field.
 */
package app.tabs;

import app.provider.ActivityNavigator;

import dagger.MembersInjector;

public abstract class LandingFragmentMembersInjector implements MembersInjector<LandingFragment> {
  public static void injectActivityNavigator(LandingFragment instance,
      ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
