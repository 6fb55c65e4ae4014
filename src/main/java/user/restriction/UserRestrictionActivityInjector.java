package user.restriction;

import com.ixlevio.userRestriction.UserRestrictionActivity;
import dagger.MembersInjector;
import fe.a_2;

public abstract class UserRestrictionActivityInjector implements MembersInjector<UserRestrictionActivity> {
  /**
   * Dagger member injection. It assigns the sharedPref field directly, so it must stay
   * non-private.
   */
  public static void setSharedPref(UserRestrictionActivity input, a_2 sharedPref) {
    input.sharedPref = sharedPref;
  }
}
