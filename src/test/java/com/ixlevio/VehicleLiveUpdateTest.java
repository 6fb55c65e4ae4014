package com.ixlevio;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import com.ixlevio.vehicle1.location.fragment.LocationFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live view follows the positions the backend pushes over the live-location socket. */
@RunWith(RobolectricTestRunner.class)
public class VehicleLiveUpdateTest extends TestBackend.WithFleet {
    @Test
    public void aPushedPositionMovesTheVehiclesMarker() {
        VehicleDetailActivity activity = StartTest.openVehicle(101L);
        LatLng seeded = new LatLng(12.9716, 77.5946);
        StartTest.waitFor(() -> markerAt(activity, seeded));

        LatLng moved = new LatLng(12.9784, 77.6408);
        // the socket subscribes once the live view has opened it; until then a push reaches nobody
        StartTest.waitFor(() -> {
            server.moveVehicle(101L, moved.latitude, moved.longitude, 36, 90);
            return markerAt(activity, moved);
        });
        assertEquals(1, map(activity).getMarkers().stream().filter(m -> m.getPosition().equals(moved)).count());
    }

    private static GoogleMap map(VehicleDetailActivity activity) {
        LocationFragment live = (LocationFragment) activity.getViewModelFor().getFragment("location_fragment");
        return live == null ? null : live.getMap();
    }

    private static boolean markerAt(VehicleDetailActivity activity, LatLng position) {
        GoogleMap map = map(activity);
        if (map == null) return false;
        for (Marker marker : map.getMarkers()) {
            if (position.equals(marker.getPosition())) return true;
        }
        return false;
    }
}
