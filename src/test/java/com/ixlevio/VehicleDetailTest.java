package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A vehicle's detail screen, opened the way the vehicle list opens it: its live view shows where it is and how it moves. */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailTest extends TestBackend.WithFleet {
    @Test
    public void theLiveViewShowsTheVehiclesPlaceAndMotion() {
        VehicleDetailActivity activity = StartTest.openVehicle(101L);
        StartTest.waitFor(() -> {
            TextView location = activity.findViewById(R.id.tv_location);
            return location != null && location.getText().length() > 0;
        });
        TextView location = activity.findViewById(R.id.tv_location);
        assertTrue(location.getText().toString(), location.getText().toString().contains("MG Road, Bengaluru"));
        assertEquals(101L, activity.getVehicleId());
        TextView motion = activity.findViewById(R.id.tv_motion_status_live);
        assertTrue(motion.getText().length() > 0);
    }
}
