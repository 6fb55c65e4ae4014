/*
 * Dagger member injector for PerformanceViewHolder: its static setter writes the given
 * DashboardViewModel straight into the holder's dashboardHttpService field.
 */
package app.dashboard.performance;

import app.dashboard.DashboardViewModel;
import dagger.MembersInjector;

public abstract class ActivityMemberInjector implements MembersInjector<PerformanceViewHolder> {
  public static void setDashboardHttpService(PerformanceViewHolder input,
      DashboardViewModel dashboardHttpService) {
    input.dashboardHttpService = dashboardHttpService;
  }
}
