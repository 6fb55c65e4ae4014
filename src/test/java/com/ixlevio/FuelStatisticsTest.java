package com.ixlevio;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import backend.BackendServer;
import com.ixlevio.sensor.activities.FuelStatisticsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A fuel sensor's statistics, opened as ActivityNavigator.openSensorDetails opens them: the tank and the trip summary. */
@RunWith(RobolectricTestRunner.class)
public class FuelStatisticsTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = TestBackend.signedIn();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void theTankAndTripOfTheRangeAreShown() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.ixlevio.sensor.activities.FuelStatisticsActivity")
                .putExtra("vehicle_id", 101L)
                .putExtra("sensor_id", 2301L);
        FuelStatisticsActivity screen = Robolectric.buildActivity(FuelStatisticsActivity.class, intent).setup().get();
        TextView capacity = screen.findViewById(R.id.fuel_capacity_text);
        StartTest.waitFor(() -> capacity.getText().toString().contains("200"));
        assertTrue(capacity.getText().toString().contains("200"));
        assertTrue(((TextView) screen.findViewById(R.id.distance_travelled_text)).getText().toString().contains("km"));
    }
}
