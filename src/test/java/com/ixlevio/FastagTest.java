package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.provider.ActivityNavigator;
import backend.BackendServer;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** FASTag on the vehicle's live view: the last toll its FASTag paid; a vehicle without a FASTag shows no toll card. */
@RunWith(RobolectricTestRunner.class)
public class FastagTest {
    private BackendServer server;

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void theLiveViewShowsTheLastTollOfTheVehiclesFastag() throws Exception {
        server = TestBackend.signedInWithFleet();
        VehicleDetailActivity withTag = open(103L);
        View toll = withTag.findViewById(R.id.last_toll_layout);
        StartTest.waitFor(toll::isShown);
        assertEquals("Krishnagiri Toll Plaza", ((TextView) toll.findViewById(R.id.toll_name_tv)).getText().toString());
        assertEquals("₹65.00", ((TextView) toll.findViewById(R.id.toll_amount_tv)).getText().toString());
        assertTrue(HomeTest.texts(toll).contains("Last FASTag toll"));

        VehicleDetailActivity without = open(101L);
        TextView location = without.findViewById(R.id.tv_location);
        StartTest.waitFor(() -> location.getText().length() > 0);
        assertTrue(!without.findViewById(R.id.last_toll_layout).isShown());
    }

    /** As a vehicle row or an alert opens the vehicle's screen. */
    private static VehicleDetailActivity open(long vehicleId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.alertDetailsLauncher.open(host, vehicleId);
        Intent intent = shadowOf(host).getNextStartedActivity();
        VehicleDetailActivity activity = Robolectric.buildActivity(VehicleDetailActivity.class, intent).setup().visible().get();
        StartTest.waitFor(() -> activity.findViewById(R.id.tv_location) != null);
        return activity;
    }
}
