package user.restriction;

import af.F_2;
import app.dashboard.DashboardViewModel;
import dagger.MembersInjector;
import fe.a_2;

public abstract class DialogMemberInjector implements MembersInjector<UserRestrictionManager> {
  /**
   * Method names don't match the fields. setHandler sets dashboardHttpService, setInput sets
   * defaultDispatcher, setGroup sets sharedPref.
   */
  public static void setHandler(UserRestrictionManager input, DashboardViewModel dashboardHttpService
  ) {
    input.dashboardHttpService = dashboardHttpService;
  }

  public static void setInput(UserRestrictionManager input, F_2 defaultDispatcher) {
    input.defaultDispatcher = defaultDispatcher;
  }

  public static void setGroup(UserRestrictionManager input, a_2 sharedPref) {
    input.sharedPref = sharedPref;
  }
}
