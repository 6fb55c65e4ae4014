package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixlevio.vehicle1.activity.VehicleFaultsDetailActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A vehicle's fault codes (DTC): the list the backend holds for it, its empty state, a failed read. */
@RunWith(RobolectricTestRunner.class)
public class VehicleFaultsTest extends TestBackend.SignedInOnce {
    private static VehicleFaultsDetailActivity openFaults(long vehicleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleFaultsDetailActivity.class).putExtra("vehicle_id", vehicleId);
        return Robolectric.buildActivity(VehicleFaultsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void theVehiclesFaultsAreListed() {
        VehicleFaultsDetailActivity activity = openFaults(101);
        RecyclerView list = activity.findViewById(R.id.faults_recycler_view);
        PlaceSearchTest.await(() -> list.getChildCount() > 0);

        List<String> stored = new ArrayList<>();
        for (JsonObject fault : server.collection("dtc_faults")) {
            if (fault.get("vehicle_id").getAsLong() == 101) stored.add(fault.get("dtc_code").getAsString());
        }
        assertEquals(stored.size(), list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("P0171", ((TextView) row.findViewById(R.id.tv_fault_name)).getText().toString());
        assertEquals("System too lean (bank 1)", ((TextView) row.findViewById(R.id.tv_fault_description)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
    }

    @Test
    public void aVehicleWithoutFaultsShowsTheEmptyState() {
        VehicleFaultsDetailActivity activity = openFaults(102);
        TextView empty = activity.findViewById(R.id.empty_state_text);
        PlaceSearchTest.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No faults found for this vehicle", empty.getText().toString());
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.faults_recycler_view)).getAdapter());
    }

    @Test
    public void aFailedReadShowsTheErrorAndTheEmptyState() {
        VehicleFaultsDetailActivity activity = openFaults(999);
        PlaceSearchTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("999"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_state_text).getVisibility());
    }
}
