package com.ixlevio;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.injection6.VehicleManager;
import backend.BackendServer;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonArray;
import com.ixlevio.splash.SplashActivity;
import dashboard2.DashboardFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dashboard tab after sign-in: the fleet chart's legend counts the seeded vehicles by status. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTabTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = TestBackend.signedIn();
        JsonArray features = server.collection("users").get(0).getAsJsonArray("features");
        features.add("dashboard_motion_status_chart");
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> VehicleManager.Companion.getInstance().hasGpsVehicle());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheFleetCountsByStatus() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DashboardFragment.Companion.createDashboardFragment()).commitNow();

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
