package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import app.vehicle.report.VehicleReportFragment;
import com.ixlevio.vehicle1.performance.SubPerformanceActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The performance screen hosts the report its intent names: here the temperature report of a vehicle. */
@RunWith(RobolectricTestRunner.class)
public class SubPerformanceTest extends TestBackend.SignedIn {
    @Test
    public void theNamedReportTabIsShownWithItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubPerformanceActivity.class).putExtra("temperature_report", 101L);
        SubPerformanceActivity activity = Robolectric.buildActivity(SubPerformanceActivity.class, intent).setup().get();
        StartTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("temperature_report") != null);
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("temperature_report");
        assertTrue(tab instanceof VehicleReportFragment);
        assertEquals("Temperature report", activity.getSupportActionBar().getTitle().toString());
    }
}
