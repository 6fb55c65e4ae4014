package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog2.CheckboxDialogFragment;
import app.injection6.VehicleManager;
import com.google.gson.JsonObject;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import com.ixlevio.vehicle1.activity.VehicleIconDetailActivity;
import kotlinx.coroutines.Deferred;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The vehicle's details screen from its screen's toolbar: the display number is edited and the icon changed on the backend. */
@RunWith(RobolectricTestRunner.class)
public class VehicleIconDetailTest extends TestBackend.WithFleet {
    private JsonObject vehicle101() {
        return server.collection("vehicles").stream().filter(v -> v.get("id").getAsLong() == 101).findFirst().get();
    }

    @Test
    public void theDisplayNumberIsSavedAndTheIconChanged() {
        // the home's list fetches the details (the user's permissions on the vehicle) of the vehicles it shows
        VehicleManager.Companion.getInstance().scheduleExpiringVehicles(java.util.List.of(101L));
        StartTest.waitFor(() -> {
            Deferred<VehicleDataModel> read = VehicleManager.Companion.getInstance().getVehicleDataById(101L);
            StartTest.waitFor(read::isCompleted);
            return Long.valueOf(17L).equals(read.getCompleted().getVehiclePermissions());
        });
        VehicleDetailActivity vehicle = StartTest.openVehicle(101L);
        Toolbar toolbar = vehicle.findViewById(R.id.toolbar);
        StartTest.waitFor(() -> toolbar.getMenu().findItem(R.id.vehicle_details_menu) != null);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.vehicle_details_menu, 0));
        Intent open = shadowOf(vehicle).getNextStartedActivity();
        VehicleIconDetailActivity details = Robolectric.buildActivity(VehicleIconDetailActivity.class, open).setup().visible().get();

        EditText number = details.findViewById(R.id.display_number_edit_text);
        View edit = details.findViewById(R.id.edit_display_number_iv);
        StartTest.waitFor(() -> "KA01AB1234".equals(number.getText().toString()) && edit.getVisibility() == View.VISIBLE);
        edit.performClick();
        assertTrue(number.isEnabled());
        number.setText("Rao Truck 1");
        details.findViewById(R.id.save_button).performClick();
        StartTest.waitFor(() -> vehicle101().has("display_number") && "Rao Truck 1".equals(vehicle101().get("display_number").getAsString()));
        StartTest.waitFor(() -> !number.isEnabled() && "Rao Truck 1".equals(number.getText().toString()));

        // another icon, for this vehicle only (the current one is listed first)
        RecyclerView icons = details.findViewById(R.id.icons_recycler);
        StartTest.waitFor(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() > 1);
        icons.scrollToPosition(1);
        StartTest.waitFor(() -> icons.findViewHolderForAdapterPosition(1) != null);
        icons.findViewHolderForAdapterPosition(1).itemView.performClick();
        StartTest.waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("vehicle_icon_change_dialog") != null);
        CheckboxDialogFragment dialog = (CheckboxDialogFragment) details.getSupportFragmentManager().findFragmentByTag("vehicle_icon_change_dialog");
        StartTest.waitFor(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        dialog.getBinding().dialogPositiveTv.performClick();
        StartTest.waitFor(() -> !"truck".equals(vehicle101().get("icon_kind").getAsString()));

        // back: the vehicle screen gets the new icon kind and display number
        details.onBackPressed();
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals("Rao Truck 1", shadowOf(details).getResultIntent().getStringExtra(VehicleDetailActivity.displayNameKey));
    }
}
