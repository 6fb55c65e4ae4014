package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.google.gson.JsonObject;
import org.junit.Test;

/** A vehicle's duty on its screen's driver card (Tracking, Running, the vehicle, Assign duty): put on duty for a company, then ended. */
public class DutyTest extends FleetWalk {
    private JsonObject vehicle101() {
        return server.collection("vehicles").stream().filter(v -> v.get("id").getAsLong() == 101).findFirst().get();
    }

    @Test
    public void dutyIsAssignedToTheCompanyChosenAndEnded() throws Exception {
        openVehicle("Running", "KA01AB1234");
        // the driver and duty card, opened if it has not opened itself
        if (!waitUntil(() -> view(R.id.cl_driver_consigner_layout) != null)) click(R.id.driver_hint);
        click(R.id.tv_assign_duty_inactive);
        click("Coastal Agro Exports");
        assertTrue(screen(), waitUntil(() -> vehicle101().has("duty") && !vehicle101().get("duty").isJsonNull()));
        assertEquals(2502, vehicle101().getAsJsonObject("duty").get("company_id").getAsInt());
        assertTrue(screen(), waitUntil(() -> view(R.id.rl_assign_duty_active) != null && "Coastal Agro Exports".equals(text(R.id.company_name))));

        click(R.id.end_duty_tv);
        assertTrue(screen(), waitUntil(() -> vehicle101().get("duty").isJsonNull()));
        assertTrue(screen(), waitUntil(() -> view(R.id.tv_assign_duty_inactive) != null && view(R.id.rl_assign_duty_active) == null));
    }

    private String text(int id) {
        return view(id) instanceof TextView ? ((TextView) view(id)).getText().toString() : null;
    }
}
