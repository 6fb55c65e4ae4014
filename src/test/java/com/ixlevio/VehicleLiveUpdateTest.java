package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import com.ixlevio.vehicle1.location.fragment.LocationFragment;
import java.time.Duration;
import org.junit.Test;

/** The live view follows the positions the backend pushes over the live-location socket, also after another screen
 * was on top or another tab was shown. */
public class VehicleLiveUpdateTest extends FleetWalk {
    @Test
    public void pushedPositionsMoveTheOneMarkerAndTheAddressFollows() throws Exception {
        openVehicle("Running", "KA01AB1234");
        assertTrue(waitFor("MG Road, Bengaluru"));
        LatLng domlur = new LatLng(12.95, 77.61);
        assertTrue("no push arrived", pushUntilTheMarkerIsAt(domlur));
        // the address comes with the vehicle's track, fetched each minute
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(screen(), waitFor("Domlur, Bengaluru"));

        // the vehicle's details screen on top, then back: one marker, and pushes still move it
        clickMenu(R.id.vehicle_details_menu);
        back();
        LatLng mgRoad = new LatLng(12.9716, 77.5946);
        assertTrue("no push arrived after coming back", pushUntilTheMarkerIsAt(mgRoad));
        assertEquals(1, map().getMarkers().size());

        // Performance, then Live View again: the vehicle marker is made anew and nothing stays at the
        // old place; the one other marker is where today's route starts (the first push, Domlur)
        click("Performance");
        click("Live View");
        LatLng richmondTown = new LatLng(12.958, 77.604);
        assertTrue("no push arrived after the tab switch", pushUntilTheMarkerIsAt(richmondTown));
        assertTrue(waitUntil(() -> map().getMarkers().size() == 2));
        assertTrue(map().getMarkers().stream().anyMatch(m -> m.getPosition().equals(domlur) && m.getTitle() == null));
        assertTrue(map().getMarkers().stream().noneMatch(m -> m.getPosition().equals(mgRoad)));
    }

    /** The socket subscribes once the live view has opened it; a push before that reaches nobody. */
    private boolean pushUntilTheMarkerIsAt(LatLng position) throws Exception {
        return waitUntil(() -> {
            server.moveVehicle(101L, position.latitude, position.longitude, 36, 90);
            pump(300);
            return map().getMarkers().stream().anyMatch(m -> m.getPosition().equals(position));
        });
    }

    private GoogleMap map() {
        VehicleDetailActivity vehicle = (VehicleDetailActivity) top();
        return ((LocationFragment) vehicle.getViewModelFor().getFragment("location_fragment")).getMap();
    }
}
