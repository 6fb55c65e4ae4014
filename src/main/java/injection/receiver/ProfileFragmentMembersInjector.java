/*
 * Static setters that Dagger-generated code calls to fill each injectable public field of
 * ProfileFragment. Each one only assigns its argument, with no null check, so a later call
 * replaces the earlier value.
 */
package injection.receiver;

import app.provider.ActivityNavigator;

import app.user.sync.UserRepository;
import app.util.LogoutManager;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
  public static void injectActivityNavigator(ProfileFragment instance,
      ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectSharedPref(ProfileFragment instance, Lazy sharedPref) {
    instance.sharedPref = sharedPref;
  }

  public static void injectAppNavigator(ProfileFragment instance, UserRepository appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectUserUtil(ProfileFragment instance, LogoutManager userUtil) {
    instance.userUtil = userUtil;
  }
}
