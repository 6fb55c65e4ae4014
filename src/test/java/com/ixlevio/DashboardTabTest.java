package com.ixlevio;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;
import com.github.mikephil.charting.charts.PieChart;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The dashboard, the home's first tab after sign-in: the fleet chart's legend counts the seeded vehicles by status. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DashboardTabTest extends TestBackend.SignedIn {
    @Test
    public void showsTheFleetCountsByStatus() {
        V3LandingNavigationActivity home = StartTest.openHome();

        StartTest.waitFor(() -> {
            ViewGroup legend = home.findViewById(R.id.legend_container);
            return legend != null && legend.getChildCount() > 0;
        });
        ViewGroup legend = home.findViewById(R.id.legend_container);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < legend.getChildCount(); i++) {
            labels.add(((TextView) legend.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        // KA01AB1234 running (3), KA05MN4321 stopped (1) and expiring, TN09CD7788 idling (10); billing on adds All
        assertEquals(List.of("GPS active (1)", "GPS expired (1)", "GPS expiring (0)", "All (1)", "Due for renewal (0)",
                "Invoices (1)", "Pending invoices (0)"), labels);
        assertEquals("3 Vehicles", ((PieChart) home.findViewById(R.id.pie_chart)).getCenterText().toString());
    }
}
