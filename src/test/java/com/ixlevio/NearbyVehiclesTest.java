package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.injection6.VehicleManager;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.splash.SplashActivity;
import dashboard.assetlocator.AssetLocatorCardController;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dashboard's nearest-vehicles card opens the map of the vehicles around the phone's location. */
@RunWith(RobolectricTestRunner.class)
public class NearbyVehiclesTest extends TestBackend.SignedIn {
    @Before
    public void startApp() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> VehicleManager.Companion.getInstance().hasGpsVehicle());
    }

    @Test
    public void listsTheVehiclesNearThePhone() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View card = new View(home);
        new AssetLocatorCardController(card, home);
        card.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), opened.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        DashboardActivity screen = Robolectric.buildActivity(DashboardActivity.class, opened).setup().get();

        // the phone on MG Road, Bengaluru: only KA01AB1234 is within the default 5 km
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9720);
        here.setLongitude(77.5950);
        StartTest.waitFor(() -> {
            shadowOf(locations).simulateLocation(here);
            RecyclerView list = screen.findViewById(R.id.nal_recycler_view);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() > 0;
        });
        RecyclerView list = screen.findViewById(R.id.nal_recycler_view);
        assertEquals(1, list.getChildCount());
        assertEquals("KA01AB1234", ((TextView) list.getChildAt(0).findViewById(R.id.nal_vehicle_number)).getText().toString());
    }
}
