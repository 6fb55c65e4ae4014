/*
 * Member injector for ServiceScheduleDetailFragment, whose single static setter assigns the
 * supplied ActivityNavigator to the fragment's activityNavigator field and does nothing else.
 */
package maintenance.fragments;

import app.provider.ActivityNavigator;
import com.ixlevio.maintenanceReminders.fragments.ServiceScheduleDetailFragment;
import dagger.MembersInjector;

public abstract class ServiceScheduleDetailFragmentInjector implements MembersInjector<ServiceScheduleDetailFragment> {
  public static void setActivityNavigator(ServiceScheduleDetailFragment input,
      ActivityNavigator activityNavigator) {
    input.activityNavigator = activityNavigator;
  }
}
