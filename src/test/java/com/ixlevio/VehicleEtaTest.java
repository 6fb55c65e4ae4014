package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.vehicle.eta.VehicleEtaFragment;
import com.ixlevio.vehicle1.VehicleAssetActivity;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The ETA of a vehicle to a place picked from its live view: drive time, distance and route. */
@Config(shadows = {SignInTest.LinkMovementMethodShadow.class, FilterOnWorkerShadow.class})
public class VehicleEtaTest extends FleetWalk {
    @Test
    public void thePickedPlacesEtaShowsDriveTimeDistanceAndRoute() throws Exception {
        openVehicle("Running", "KA01AB1234");
        click("ETA");
        type(R.id.search_input, "warehouse");
        // the search waits for typing to pause
        assertTrue(screen(), waitUntil(() -> frame() && shows("Hosur Road Warehouse")));
        click("Hosur Road Warehouse");

        assertTrue(screen(), waitUntil(() -> top() instanceof VehicleAssetActivity));
        TextView eta = top().findViewById(R.id.tv_eta);
        assertTrue(waitUntil(() -> eta.getText().length() > 0));
        assertEquals("Hosur Rd, Electronic City, Bengaluru 560100", ((TextView) top().findViewById(R.id.tv_place_address)).getText().toString());
        // 15.75 km from the vehicle's seeded position on MG Road, at its seeded 42 km/h: 22.5 minutes
        assertEquals("15.8 km", ((TextView) top().findViewById(R.id.tv_distance)).getText().toString());
        assertEquals("23 min", eta.getText().toString());
        assertTrue(shows("Drive time:") && shows("Change place"));
        VehicleEtaFragment fragment = (VehicleEtaFragment) ((VehicleAssetActivity) top()).getSupportFragmentManager().findFragmentByTag("eta_fragment");
        assertNotNull(fragment.getRoutePolyline());
    }
}
