/*
 * Member injector for UserRestrictionActivity, which stores the supplied dagger Lazy in the
 * activity's sharedPref field.
 */
package user.restriction;

import com.ixlevio.userRestriction.UserRestrictionActivity;
import dagger.MembersInjector;
import dagger.Lazy;

public abstract class UserRestrictionActivityInjector implements MembersInjector<UserRestrictionActivity> {
  public static void setSharedPref(UserRestrictionActivity input, Lazy sharedPref) {
    input.sharedPref = sharedPref;
  }
}
