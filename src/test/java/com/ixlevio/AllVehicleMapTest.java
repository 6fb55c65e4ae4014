package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.lifecycle.ViewModelProvider;
import app.map.injection.VehicleMapViewModel;
import app.vehicle2.VehicleItem;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.allvehiclemap.AllVehicleMapActivity;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tracking tab's map button: every vehicle of the fleet on one map, and a tap on one opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AllVehicleMapTest extends TestBackend.SignedIn {
    @Test
    public void mapShowsTheFleetAndATappedVehicleOpens() {
        V3LandingNavigationActivity home = StartTest.openHome();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        StartTest.waitFor(() -> tabs.getTabCount() > 1);
        tabs.getTabAt(1).select();
        FloatingActionButton mapButton = home.findViewById(R.id.vehicle_map_fab);
        StartTest.waitFor(mapButton::isShown);
        mapButton.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(AllVehicleMapActivity.class.getName(), open.getComponent().getClassName());

        AllVehicleMapActivity screen = Robolectric.buildActivity(AllVehicleMapActivity.class, open).setup().get();
        StartTest.waitFor(() -> screen.getMap() != null && screen.getMap().getMarkers().size() == 3);
        GoogleMap map = screen.getMap();
        List<String> titles = new ArrayList<>();
        Marker tn = null;
        for (Marker m : map.getMarkers()) {
            titles.add(m.getTitle());
            if ("TN09CD7788".equals(m.getTitle())) tn = m;
        }
        assertTrue(titles.toString(), titles.containsAll(List.of("KA01AB1234", "KA05MN4321", "TN09CD7788")));

        map.clickMarker(tn);
        map.clickInfoWindow(tn);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.ixlevio.vehicle1.activity.VehicleDetailActivity", detail.getComponent().getClassName());
        assertEquals(103L, detail.getLongExtra("vehicle_id", 0));

        // A re-fetch leaves the list the map was handed earlier whole.
        VehicleMapViewModel model = new ViewModelProvider(screen).get(VehicleMapViewModel.class);
        List<VehicleItem> first = model.getVehicleLiveDataView().getValue();
        model.fetchVehicles();
        StartTest.waitFor(() -> model.getVehicleLiveDataView().getValue() != first);
        assertEquals(3, first.size());
    }
}
