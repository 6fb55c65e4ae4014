package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;

/**
 * The tracking list's rows carry what the fleet's details and sensors hold: the FASTag's last toll, the fault count,
 * sensor cards with a link to all of a vehicle's sensors, and battery and fuel cards opening their statistics.
 */
public class VehicleSensorRowsTest extends FleetWalk {
    @Test
    public void rowsShowTollsFaultsAndSensorsThatOpenTheirScreens() throws Exception {
        signInFromStart();
        click("Tracking");
        click("Idle");
        assertTrue(screen(), waitUntil(() -> frame() && shows("Krishnagiri Toll Plaza")));
        assertTrue(shows("₹65.00"));

        click("Stopped");
        assertTrue(screen(), waitUntil(() -> frame() && shows("Battery")));
        tapSensorCard("Battery");
        assertEquals("com.ixlevio.sensor.activities.EvStatisticsActivity", top().getClass().getName());
        assertEquals(102L, top().getIntent().getLongExtra("vehicle_id", 0));
        back();

        click("Running");
        // the sensors and the vehicle's details (its fault count) come in separate answers
        assertTrue(screen(), waitUntil(() -> frame() && shows("Fuel tank") && shows("1 fault code")));
        click("More sensors");
        assertEquals("com.ixlevio.sensor.activities.SensorInformationActivity", top().getClass().getName());
        back();
        tapSensorCard("Fuel tank");
        assertEquals("com.ixlevio.sensor.activities.FuelStatisticsActivity", top().getClass().getName());
        assertEquals(101L, top().getIntent().getLongExtra("vehicle_id", 0));
    }

    /** A sensor card is tapped on its face, which lies over the sensor's name and value. */
    private void tapSensorCard(String name) throws Exception {
        tap(((View) find(name).getParent()).findViewById(R.id.sensor_card));
    }
}
