package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.event.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The home's nearest-vehicles card lists the vehicles near the phone; a vehicle's Nearby those near it (none near one
 * far from the others), under its radius, which the title changes. */
public class NearbyVehiclesTest extends FleetWalk {
    @Test
    public void theHomeCardAndAVehiclesNearbyListTheVehiclesAroundThem() throws Exception {
        // KA05MN4321 reports from 3 km north of KA01AB1234 on MG Road, Bengaluru; TN09CD7788 is in Chennai
        server.moveVehicle(102L, 12.9986, 77.5946, 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        signInFromStart();
        click("Nearest vehicles");
        // the phone on MG Road: both Bengaluru vehicles are within the default 5 km, the nearest first
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9720);
        here.setLongitude(77.5950);
        assertTrue(screen(), waitUntil(() -> {
            shadowOf(locations).simulateLocation(here);
            return frame() && shows("KA01AB1234") && shows("0.1 km");
        }));
        ((RecyclerView) view(R.id.nal_recycler_view)).scrollToPosition(1);
        assertTrue(screen(), frame() && shows("KA05MN4321") && shows("3.0 km"));
        assertEquals("Vehicles within 5 km", ((TextView) view(R.id.nal_title_text)).getText().toString());
        // the title right under the map, the map options lying over it
        assertEquals(y(view(R.id.nal_layout)), y(view(R.id.map_fragment_container)) + view(R.id.map_fragment_container).getHeight());
        // another nearest-vehicles screen over this one, then back to it: its view is built again and finds the phone again
        EventBus.getDefault().post(new MessageEvent("open_asset_locator", null));
        settle();
        shadowOf(top()).setIsTaskRoot(false); // opened from the home, as on a phone
        back();
        assertTrue(screen(), waitUntil(() -> {
            shadowOf(locations).simulateLocation(here);
            return frame() && shows("KA01AB1234") && shows("0.1 km");
        }));
        back();

        click("Tracking");
        openFromList("Idle", "TN09CD7788");
        click("Nearby");
        assertTrue(screen(), waitFor("No vehicle found nearby"));
        assertNull(view(R.id.main_sliding_layout));
        back();
        back();

        openFromList("Running", "KA01AB1234");
        click("Nearby");
        assertTrue(screen(), waitUntil(() -> frame() && shows("KA05MN4321") && shows("3.0 km")));
        assertTrue(!shows("No vehicle found nearby"));
        // the title sits above the list, and a tap on it offers other radii
        View title = find("Vehicles within 5 km");
        assertTrue(y(title) + title.getHeight() <= y(view(R.id.main_sliding_layout)));
        // and right under the map, the map options lying over it
        assertEquals(y(view(R.id.map_list)), y(view(R.id.map_fragment)) + view(R.id.map_fragment).getHeight());
        click("Vehicles within 5 km");
        assertTrue(shows("Change radius") && shows("10 km"));
    }

    private static int y(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }
}
