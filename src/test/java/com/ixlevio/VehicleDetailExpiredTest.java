package com.ixlevio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.ixlevio.allvehiclemap.AllVehicleMapActivity;
import org.junit.Test;

/** From the tracking list, an expired vehicle opens on its renewal page and a vehicle without GPS on the no-GPS page (also from the all-vehicles map), not on the live view. */
public class VehicleDetailExpiredTest extends FleetWalk {
    @Test
    public void expiredAndNoGpsVehiclesOpenOnTheirPages() throws Exception {
        server.collection("vehicles").get(1).addProperty("expired", true);
        server.collection("vehicles").get(2).addProperty("has_gps", false);
        openVehicle("Expired", "KA05MN4321");
        assertTrue(screen(), waitFor("Subscription expired. Distance driven (since expiry): 0.0 km (Expired)"));
        assertNull(view(R.id.tv_location));

        back();
        // from the all-vehicles map too
        click("Map of all vehicles");
        AllVehicleMapActivity mapScreen = (AllVehicleMapActivity) top();
        assertTrue(waitUntil(() -> mapScreen.getMap() != null && mapScreen.getMap().getMarkers().stream().anyMatch(m -> "TN09CD7788".equals(m.getTitle()))));
        GoogleMap map = mapScreen.getMap();
        for (Marker m : map.getMarkers()) if ("TN09CD7788".equals(m.getTitle())) { map.clickMarker(m); map.clickInfoWindow(m); }
        settle();
        assertTrue(screen(), waitUntil(this::noGpsPageShown));
        back();
        back();
        openFromList("No GPS", "TN09CD7788");
        assertTrue(waitUntil(this::noGpsPageShown));
        assertNull(view(R.id.tv_location));
        assertNotNull(view(R.id.vehicle_detail_bottom_navigation));
    }

    private boolean noGpsPageShown() {
        Fragment page = ((FragmentActivity) top()).getSupportFragmentManager().findFragmentByTag("no_gps_fragment");
        return page != null && page.isVisible() && view(R.id.tv_location) == null;
    }
}
