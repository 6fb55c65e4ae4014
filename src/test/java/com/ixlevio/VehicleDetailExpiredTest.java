package com.ixlevio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;

/** From the tracking list, an expired vehicle opens on its renewal page and a vehicle without GPS on the no-GPS page, not on the live view. */
public class VehicleDetailExpiredTest extends FleetWalk {
    @Test
    public void expiredAndNoGpsVehiclesOpenOnTheirPages() throws Exception {
        server.collection("vehicles").get(1).addProperty("expired", true);
        server.collection("vehicles").get(2).addProperty("has_gps", false);
        openVehicle("Expired", "KA05MN4321");
        assertTrue(screen(), waitFor("Expired since 0.0 km"));
        assertNull(view(R.id.tv_location));

        back();
        openFromList("No GPS", "TN09CD7788");
        assertTrue(waitUntil(() -> {
            Fragment page = ((FragmentActivity) top()).getSupportFragmentManager().findFragmentByTag("no_gps_fragment");
            return page != null && page.isVisible();
        }));
        assertNull(view(R.id.tv_location));
        assertNotNull(view(R.id.vehicle_detail_bottom_navigation));
    }
}
