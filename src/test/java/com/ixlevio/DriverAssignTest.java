package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.driverselect.DriverNameListDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixlevio.vehicle1.VehicleAssetActivity;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A driver assigned to a vehicle from its detail screen's driver card, through the driver name list. */
@RunWith(RobolectricTestRunner.class)
public class DriverAssignTest extends TestBackend.WithFleetOnce {
    private static JsonObject vehicle(long id) {
        return server.collection("vehicles").stream().filter(v -> v.get("id").getAsLong() == id).findFirst().get();
    }

    private static JsonPrimitive selectedDriver(VehicleAssetActivity dialog) {
        try {
            Field selected = DriverNameListDialog.class.getDeclaredField("selectedDriverId");
            selected.setAccessible(true);
            for (Fragment f : dialog.getSupportFragmentManager().getFragments()) {
                Object id = f instanceof DriverNameListDialog ? selected.get(f) : null;
                if (id != null) return new JsonPrimitive((Long) id);
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theDriverChosenIsAssignedAndShownOnTheCard() {
        VehicleDetailActivity activity = StartTest.openVehicle(102L);
        StartTest.waitFor(() -> {
            View assign = activity.findViewById(R.id.tv_assign_driver_inactive);
            return assign != null && assign.getVisibility() == View.VISIBLE;
        });
        activity.findViewById(R.id.tv_assign_driver_inactive).performClick();
        Intent choice = StartTest.waitForStart(activity);
        VehicleAssetActivity dialog = Robolectric.buildActivity(VehicleAssetActivity.class, choice).setup().get();
        StartTest.waitFor(() -> {
            RecyclerView list = dialog.findViewById(R.id.entity_list_recycler_view);
            if (list == null) return false;
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() == server.collection("drivers").size();
        });
        RecyclerView list = dialog.findViewById(R.id.entity_list_recycler_view);
        View selvam = list.getChildAt(1);
        assertEquals("Selvam P", ((TextView) selvam.findViewById(R.id.name_text)).getText().toString());
        selvam.performClick();
        // the dialog takes the tapped row's id off the bus in the background (a user's tap on Continue comes later);
        // Continue hands it to the card
        StartTest.waitFor(() -> new JsonPrimitive(202L).equals(selectedDriver(dialog)));
        dialog.findViewById(R.id.continue_button).performClick();
        StartTest.waitFor(() -> vehicle(102).getAsJsonArray("assigned_drivers").contains(new JsonPrimitive(202)));
        assertTrue(!vehicle(103).getAsJsonArray("assigned_drivers").contains(new JsonPrimitive(202)));
        StartTest.waitFor(() -> "Selvam P".equals(((TextView) activity.findViewById(R.id.driver_name)).getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_assign_driver_active).getVisibility());
    }
}
