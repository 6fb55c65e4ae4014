package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixlevio.vehicle1.VehicleAssetActivity;
import java.util.List;
import org.junit.Test;

/**
 * Changing a vehicle's driver from its screen's driver card (Tracking, Running, the vehicle, Change): the driver list
 * after a "No driver" row; the driver chosen is assigned (leaving the vehicle they drove) and shown on the card.
 */
public class DriverAssignTest extends FleetWalk {
    private JsonObject vehicle(long id) {
        return server.collection("vehicles").stream().filter(v -> v.get("id").getAsLong() == id).findFirst().get();
    }

    @Test
    public void theDriverChosenIsAssignedAndShownOnTheCard() throws Exception {
        openVehicle("Running", "KA01AB1234");
        // the driver and duty card, opened if it has not opened itself
        if (!waitUntil(() -> view(R.id.cl_driver_consigner_layout) != null)) click(R.id.driver_hint);
        assertTrue(screen(), waitUntil(() -> "Ravi Kumar".equals(text(R.id.driver_name))));
        click(R.id.edit_driver_button);
        assertTrue(screen(), waitUntil(() -> top() instanceof VehicleAssetActivity && shows("Selvam P")));
        List<String> names = HomeTest.texts(view(R.id.entity_list_recycler_view));
        names.removeIf(String::isEmpty);
        assertEquals(names.toString(), List.of("No driver", "Ravi Kumar", "Selvam P"), names.subList(0, 3));
        click("Selvam P");
        // the list takes the tapped row off the bus in the background; Continue hands it to the card
        assertTrue(screen(), waitUntil(() -> {
            if (view(R.id.continue_button) != null) view(R.id.continue_button).performClick();
            return vehicle(101).getAsJsonArray("assigned_drivers").contains(new JsonPrimitive(202));
        }));
        assertFalse(vehicle(103).getAsJsonArray("assigned_drivers").contains(new JsonPrimitive(202)));
        assertTrue(screen(), waitUntil(() -> !(top() instanceof VehicleAssetActivity) && "Selvam P".equals(text(R.id.driver_name))));
    }

    private String text(int id) {
        return view(id) instanceof TextView ? ((TextView) view(id)).getText().toString() : null;
    }
}
