/*
 * Member injector for ServiceReminderFragment, whose static setter stores the given
 * ActivityNavigator in the fragment's activityNavigator field and does nothing else.
 */
package maintenance.fragments;

import app.provider.ActivityNavigator;
import com.ixlevio.maintenanceReminders.fragments.ServiceReminderFragment;
import dagger.MembersInjector;

public abstract class ServiceReminderFragmentInjector implements MembersInjector<ServiceReminderFragment> {
  public static void setActivityNavigator(ServiceReminderFragment input,
      ActivityNavigator activityNavigator) {
    input.activityNavigator = activityNavigator;
  }
}
