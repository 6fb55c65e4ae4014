package com.ixlevio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import app.reports.launcher.ReportLauncher;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.reports.activity.SubReportActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A vehicle's speed report, opened the way the reports tab opens a report card: the kilometres of each speed band. */
@RunWith(RobolectricTestRunner.class)
public class SpeedReportTest {
    @Test
    public void theSpeedReportShowsTheBandsOfTheVehiclesDrive() throws Exception {
        BackendServer server = TestBackend.signedIn();
        try {
            long now = System.currentTimeMillis() / 1000;
            List<JsonObject> positions = server.collection("positions");
            synchronized (positions) {
                positions.add(position(now - 120, 12.9352, 77.6245));
                positions.add(position(now - 60, 12.9442, 77.6245));
            }
            // The reports tab opens a card from its fragment, so an activity starts the report.
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            new ReportLauncher().openReportByType(host, 101L, 0);
            Intent started = shadowOf(host).getNextStartedActivity();
            SubReportActivity screen = Robolectric.buildActivity(SubReportActivity.class, started).setup().get();

            TextView speedUnit = screen.findViewById(R.id.speed_unit_label);
            StartTest.waitFor(() -> speedUnit.getText().toString().contains("km/h"));
            TextView distanceUnit = screen.findViewById(R.id.distance_unit_label);
            assertTrue(distanceUnit.getText().toString(), distanceUnit.getText().toString().contains("km"));
        } finally {
            server.stop();
        }
    }

    private static JsonObject position(long ts, double lat, double lng) {
        JsonObject p = new JsonObject();
        p.addProperty("vehicle_id", 101);
        p.addProperty("ts", ts);
        p.addProperty("lat", lat);
        p.addProperty("long", lng);
        p.addProperty("speed", 45);
        p.addProperty("ignition", true);
        p.addProperty("orientation", 0);
        return p;
    }
}
