package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.injection6.VehicleManager;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.splash.SplashActivity;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A vehicle whose subscription has expired opens on the renewal screen instead of its live view. */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailExpiredTest {
    private static BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = TestBackend.start();
        JsonObject vehicle = server.collection("vehicles").get(0);
        vehicle.addProperty("expired", true);
        vehicle.addProperty("renewal_status", 1);
        TestBackend.signIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> VehicleManager.Companion.getInstance().hasGpsVehicle());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void anExpiredVehicleShowsSinceWhenItExpired() {
        VehicleDetailActivity activity = StartTest.openVehicle(101L);
        StartTest.waitFor(() -> {
            TextView since = activity.findViewById(R.id.tv_expired_since);
            return since != null && since.getVisibility() == View.VISIBLE;
        });
        TextView since = activity.findViewById(R.id.tv_expired_since);
        assertTrue(since.getText().toString(), since.getText().toString().startsWith("Expired since "));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("expired_fragment"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("location_fragment"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_renewal_requested).getVisibility());
    }
}
