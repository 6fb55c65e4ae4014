/*
 * Hosts the onboarding input screen and shows the fragment tab chosen by the launching intent. The
 * constructor injects dependencies through the app component before any lifecycle callback runs.
 * onCreate then sets the layout and passes the intent's "onboarding_user_input_frag" extra to
 * setupFragment. setupFragment registers the vehicle-type fragment with a FragmentTabManager and
 * shows the tab whose tag matches that extra.
 */
package com.ixlevio.onboarding.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.base.BaseActivity;
import app.image.AppResourceIds;
import app.image.LayoutIds;
import app.image.ResourceIds;
import app.injection2.AppComponentHolder;
import app.ui.FragmentTabManager;
import app.vehicletype.VehicleTypeFragment2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class FleetInfoInputActivity extends BaseActivity {
   public static final FleetInfoInputActivity.Companion Companion = new FleetInfoInputActivity.Companion((DefaultConstructorMarker)null);
   public static final int MAX_ITEMS = 8;
   private FragmentTabManager fragmentHelper;

   public FleetInfoInputActivity() {
      super();
      AppComponentHolder.getInstance().getAppComponent().inject(this);
   }

   private final void setupFragment(String startFragmentTAG) {
      this.fragmentHelper = new FragmentTabManager(this.getSupportFragmentManager(), "onboarding_user_input_frag");
      final VehicleTypeFragment2 f = VehicleTypeFragment2.Companion.newInstance();
      // Registration happens only for a fragment not yet attached; the supplier given to register
      // returns this same instance each time it is invoked.
      if (!f.isAdded()) {
         FragmentTabManager helper = this.fragmentHelper;
         if (helper != null) {
            helper.register("frag_vehicle_type", ResourceIds.vehicle_type_title, (Function0)(new Function0<VehicleTypeFragment2>() {
               @NotNull
               public final VehicleTypeFragment2 invoke() {
                  return f;
               }
            }));
         }
      }

      FragmentTabManager manager = this.fragmentHelper;
      FragmentTabManager.TabEntry tabEntry;
      if (manager != null) {
         // Only "frag_vehicle_type" is registered on this new manager; when findByTag returns
         // null, no tab is shown.
         tabEntry = manager.findByTag(startFragmentTAG);
      } else {
         tabEntry = null;
      }

      if (tabEntry != null) {
         tabEntry.show(AppResourceIds.slide_from_right, false);
      }

   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(LayoutIds.activity_onboarding);
      this.setupFragment(this.getIntent().getStringExtra("onboarding_user_input_frag"));
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
