package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.provider.ActivityNavigator;
import app.vehicle.eta.VehicleEtaFragment;
import com.ixlevio.vehicle1.VehicleAssetActivity;
import com.ixlevio.vehicle1.eta.model.LocoPlace;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The ETA of a vehicle to a picked place, opened as the live view opens it once a place is picked: drive time, distance, route. */
@RunWith(RobolectricTestRunner.class)
public class VehicleEtaTest extends TestBackend.SignedInOnce {
    private static VehicleAssetActivity openEta(long vehicleId, LocoPlace place) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ActivityNavigator().setPlace(host, vehicleId, place, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(VehicleAssetActivity.class, intent).setup().get();
    }

    @Test
    public void theEtaToAPlaceShowsDriveTimeDistanceAndRoute() {
        // KA01AB1234 is at MG Road, Bengaluru, moving at 42 km/h; Ramanagara is 43.9 km away.
        VehicleAssetActivity activity = openEta(101L, new LocoPlace("Ramanagara", 12.7217, 77.2812));
        TextView eta = activity.findViewById(R.id.tv_eta);
        StartTest.waitFor(() -> eta.getText().length() > 0);
        assertEquals("Ramanagara", ((TextView) activity.findViewById(R.id.tv_place_address)).getText().toString());
        assertEquals("1 hr 2 min", eta.getText().toString());
        assertEquals("43.9 km", ((TextView) activity.findViewById(R.id.tv_distance)).getText().toString());
        VehicleEtaFragment fragment = (VehicleEtaFragment) activity.getSupportFragmentManager().findFragmentByTag("eta_fragment");
        assertNotNull(fragment.getRoutePolyline());
        assertEquals(2, fragment.getRoutePolyline().getPoints().size());
    }

    @Test
    public void aVehicleWithNoKnownLocationGetsTheServersReason() {
        server.collection("vehicles").get(2).remove("location");
        VehicleAssetActivity activity = openEta(103L, new LocoPlace("Marina Beach", 13.05, 80.28));
        StartTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The vehicle has no known location", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TextView) activity.findViewById(R.id.tv_eta)).getText().length());
    }
}
