/*
 * Static Dagger member-injection helpers for LoginFragment. Two methods store raw Lazy providers
 * into the sharedPrefNonDeleting and sharedPref fields, and a third sets the activity navigator.
 */
package login;

import app.provider.ActivityNavigator;

import com.ixlevio.user.login.LoginFragment;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class LoginInjector implements MembersInjector<LoginFragment> {
  public static void injectXListener(LoginFragment sharedPrefNonDeleting, Lazy shared ) {
    sharedPrefNonDeleting.sharedPrefNonDeleting=shared;
  }

  /**
   * Writes sharedPref, while injectXListener writes sharedPrefNonDeleting.
   */
  public static void injectYListener(LoginFragment sharedPref, Lazy shared ) {
    sharedPref.sharedPref=shared;
  }

  public static void injectClient(LoginFragment fragment, ActivityNavigator activityNavigator) {
    fragment.activityNavigator=activityNavigator;
  }
}
