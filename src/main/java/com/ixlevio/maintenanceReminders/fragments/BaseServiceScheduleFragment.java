/*
 * Base for service schedule screens; it sets the host activity's title to one of two schedule
 * strings, chosen by the create flag.
 */
package com.ixlevio.maintenanceReminders.fragments;

import android.content.Context;

import app.base.BaseNavigationFragment;
import app.image.AppResourceIds;

import com.ixlevio.maintenanceReminders.activities.AddServiceScheduleNavigationActivity;

public abstract class BaseServiceScheduleFragment extends BaseNavigationFragment {
   public final void showStatusMessage(boolean create) {
      Context context = this.requireActivity();
      // Changes the title only when the host is AddServiceScheduleNavigationActivity, and does
      // nothing under any other activity; requireActivity throws if the fragment is detached.
      if (context instanceof AddServiceScheduleNavigationActivity) {
         AddServiceScheduleNavigationActivity activity = (AddServiceScheduleNavigationActivity) context;
         String title = context.getString(create ? AppResourceIds.serviceScheduleCreateTitle : AppResourceIds.serviceScheduleTitle);
         activity.setTitle(title);
      }
   }
}
