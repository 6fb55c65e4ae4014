package login;

import app.provider.ActivityNavigator;

import com.ixlevio.user.login.LoginFragment2;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class LoginActivityInjector implements MembersInjector<LoginFragment2> {
  /**
   * The Lazy is stored unresolved in sharedPrefNonDeleting. injectClient sets the navigator the
   * same way.
   */
  public static void injectListener(LoginFragment2 sharedPref, Lazy shared) {
    sharedPref.sharedPrefNonDeleting=shared;
  }
  public static void injectClient(LoginFragment2 fragment, ActivityNavigator doCall) {
    fragment.activityNavigator=doCall;
  }
}
