package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.vehicle1.performance.SubPerformanceActivity;
import org.junit.Test;

/** The home's mileage card: "View all" lists every vehicle's mileage, and a vehicle's row opens its fuel report. */
public class PerformanceListTest extends FleetWalk {
    @Test
    public void viewAllListsTheFleetAndARowOpensItsFuelReport() throws Exception {
        signInFromStart();
        click("Home");
        click("View all");
        assertTrue(top() instanceof DashboardActivity);
        assertTrue(screen(), waitUntil(() -> frame() && shows("KA01AB1234") && shows("KA05MN4321") && shows("TN09CD7788")));

        click("KA05MN4321");
        assertTrue(top() instanceof SubPerformanceActivity);
        assertTrue(waitUntil(() -> ((AppCompatActivity) top()).getSupportFragmentManager().findFragmentByTag("fuel_report") != null));
        assertEquals(102L, top().getIntent().getLongExtra("fuel_report", 0));
        assertEquals("Fuel report", ((AppCompatActivity) top()).getSupportActionBar().getTitle().toString());
    }
}
