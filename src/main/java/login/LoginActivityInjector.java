/*
 * Static Dagger member-injection helpers for NumberLoginFragment. One stores a raw dagger Lazy in
 * sharedPrefNonDeleting, so the value is produced on its first get(), and the other sets the
 * activity navigator.
 */
package login;

import app.provider.ActivityNavigator;

import com.ixlevio.user.login.NumberLoginFragment;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class LoginActivityInjector implements MembersInjector<NumberLoginFragment> {
  public static void injectListener(NumberLoginFragment sharedPref, Lazy shared) {
    sharedPref.sharedPrefNonDeleting=shared;
  }
  public static void injectClient(NumberLoginFragment fragment, ActivityNavigator doCall) {
    fragment.activityNavigator=doCall;
  }
}
