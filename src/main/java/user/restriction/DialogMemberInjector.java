/*
 * Member injector for UserRestrictionManager with one static setter per field: it puts the
 * DashboardViewModel into dashboardHttpService, the coroutine dispatcher into defaultDispatcher,
 * and a dagger Lazy into sharedPref, which defers creating that dependency until its first get.
 */
package user.restriction;

import kotlinx.coroutines.CoroutineDispatcher;
import app.dashboard.DashboardViewModel;
import dagger.MembersInjector;
import dagger.Lazy;

public abstract class DialogMemberInjector implements MembersInjector<UserRestrictionManager> {
  public static void setHandler(UserRestrictionManager input, DashboardViewModel dashboardHttpService
  ) {
    input.dashboardHttpService = dashboardHttpService;
  }

  public static void setInput(UserRestrictionManager input, CoroutineDispatcher defaultDispatcher) {
    input.defaultDispatcher = defaultDispatcher;
  }

  public static void setGroup(UserRestrictionManager input, Lazy sharedPref) {
    input.sharedPref = sharedPref;
  }
}
