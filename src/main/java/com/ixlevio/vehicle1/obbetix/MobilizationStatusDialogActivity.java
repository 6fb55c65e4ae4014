/*
 * A full-screen dialog activity. When asked to mobilize, it reads the launch intent to choose a
 * fuel or an engine mobilization for one vehicle, passes that request to the base class's
 * mobilization helper and then ends its task. Closing the dialog finishes the activity.
 */
package com.ixlevio.vehicle1.obbetix;

import androidx.fragment.app.m_2;

import app.dialog.BaseDialogActivity;

public final class MobilizationStatusDialogActivity extends BaseDialogActivity {

   public static final MobilizationStatusDialogActivity.Companion Companion = new MobilizationStatusDialogActivity.Companion();
   public static final int $stable = 8;

   @Override
   public void performMobilization() {
      // A missing IS_FUEL_MOBILIZATION extra counts as fuel, and a missing vehicle_id is passed on
      // as 0.
      if (this.getIntent().getBooleanExtra("IS_FUEL_MOBILIZATION", true)) {
         this.getMobilizationHelper().mobilizeFuel(this, this.getIntent().getLongExtra("vehicle_id", 0L));
      } else {
         this.getMobilizationHelper().mobilizeEngine(this, this.getIntent().getLongExtra("vehicle_id", 0L));
      }

      this.finishAndRemoveTask();
   }

   @Override
   public void closeDialog() {
      m_2 dialogFragment = this.getStatusDialog();
      // The status dialog may be null, and the activity finishes either way.
      if (dialogFragment != null) {
         dialogFragment.y0();
      }
      this.finish();
   }

   @Override
   public boolean isFullScreen() {
      return true;
   }

   @Override
   public String getScreenName() {
      return "Mobilization Status Full Screen Dialog";
   }

   @Override
   public void onDialogReady() {
      // No action needed.
   }

   public static final class Companion {

      private Companion() {
      }
   }
}
