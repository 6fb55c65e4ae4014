package com.ixlevio;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.ixlevio.reports.activity.SubReportActivity;
import org.junit.Test;

/** A vehicle's Reports tab: its movement and input report cards, each opening its report (the speed report's bands, the fuel report's periods). */
public class SpeedReportTest extends UserWalk {
    @Test
    public void theReportCardsOpenTheirReports() throws Exception {
        signInFromStart();
        click("Tracking");
        // the vehicle is the list's last row: the user scrolls to it
        assertTrue(screen(), waitFor("TN09CD7788"));
        ((androidx.recyclerview.widget.RecyclerView) view(R.id.recycler_view)).scrollToPosition(2);
        click("KA01AB1234");
        click("Reports");
        // the movement page's cards sum up the vehicle's stored drive; the input page's add its sensors' and inputs'
        assertTrue(screen(), waitFor("2 trips"));
        click("Input report");
        assertTrue(screen(), waitFor("Temperature report") && shows("Engine report") && shows("176 L (88%)"));
        click("Movement report");
        click("Speed report");

        assertTrue(screen(), waitUntil(() -> top() instanceof SubReportActivity));
        assertTrue(screen(), waitUntil(() -> view(R.id.speed_unit_label) != null
                && ((TextView) view(R.id.speed_unit_label)).getText().toString().contains("km/h")));
        assertTrue(((TextView) view(R.id.distance_unit_label)).getText().toString().contains("km"));

        // the fuel report's page lists the rows its store computes for its periods: the average of the seeded readings
        back();
        click("Input report");
        click("Fuel report");
        assertTrue(screen(), waitFor("Today: 176.0 L") && shows("Yesterday: 180.0 L") && shows("Last 7 days: 178.0 L"));
    }
}
