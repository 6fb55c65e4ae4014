/*
 * Member injector for ServiceScheduleListFragment, whose static setter stores the given
 * ActivityNavigator in the fragment's activityNavigator field and does nothing else.
 */
package maintenance.fragments;

import app.provider.ActivityNavigator;
import com.ixlevio.maintenanceReminders.fragments.ServiceScheduleListFragment;
import dagger.MembersInjector;

public abstract class ServiceScheduleListFragmentInjector implements MembersInjector<ServiceScheduleListFragment> {
  public static void setActivityNavigator(ServiceScheduleListFragment input,
      ActivityNavigator activityNavigator) {
    input.activityNavigator = activityNavigator;
  }
}
