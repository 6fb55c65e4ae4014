/*
 * Member injector for MaintenanceRemindersFragment, whose single static setter assigns the
 * supplied ActivityNavigator to the fragment's activityNavigator field without any further work.
 */
package maintenance.fragments;

import app.provider.ActivityNavigator;
import com.ixlevio.maintenanceReminders.fragments.MaintenanceRemindersFragment;
import dagger.MembersInjector;

public abstract class MaintenanceRemindersFragmentInjector implements MembersInjector<MaintenanceRemindersFragment> {
  public static void setActivityNavigator(MaintenanceRemindersFragment input,
      ActivityNavigator activityNavigator) {
    input.activityNavigator = activityNavigator;
  }
}
