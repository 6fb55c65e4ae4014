package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import backend.BackendServer;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixlevio.reports.activity.SubReportActivity;
import java.time.Duration;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A vehicle's sub-reports, opened as DeeplinkNavigator opens a /reports link: the report of the
 * link's type over the default range (the last 7 days) shows the backend's rows for the vehicle.
 */
@RunWith(RobolectricTestRunner.class)
public class SubReportTest {
    // The app keeps its API client for the process, so one backend (and one drive) serves the whole class.
    private static BackendServer server;
    private static long start;
    private static ActivityController<SubReportActivity> shown;

    @Before
    public void driveTwoDaysAgo() throws Exception {
        if (server != null) return;
        server = TestBackend.signedIn();
        // at ten in the morning, so that the drive and its stop fall on one day whenever the test runs
        start = java.time.LocalDate.now().minusDays(2).atTime(10, 0).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
        List<JsonObject> positions = server.collection("positions");
        synchronized (positions) {
            // moving with the engine input on, stopped for 30 minutes, moving again with it off
            double[] speeds = {40, 40, 0, 0, 0, 40, 40};
            for (int i = 0; i < speeds.length; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("vehicle_id", 101);
                p.addProperty("ts", start + i * 600);
                p.addProperty("lat", 12.93 + i * 0.01);
                p.addProperty("long", 77.62);
                p.addProperty("speed", speeds[i]);
                p.addProperty("ignition", true);
                p.addProperty("orientation", 0);
                JsonArray inputs = new JsonArray();
                if (i < 3) inputs.add(1);
                p.add("inputs", inputs);
                positions.add(p);
            }
        }
        // the fuel tank's reading at the drive's start
        JsonObject reading = new JsonObject();
        reading.addProperty("sensor_id", 2301);
        reading.addProperty("ts", start);
        reading.addProperty("value", 120);
        server.collection("sensor_readings").add(reading);
    }

    @AfterClass
    public static void stopBackend() {
        shown = null;
        server.stop();
        server = null;
    }

    private Activity openLink(String reportType) {
        return openLink(reportType, 101);
    }

    private Activity openLink(String reportType, long vehicleId) {
        // one report at a time, as the user sees them: the one before goes, and its screen leaves the event bus
        if (shown != null) shown.pause().stop().destroy();
        Uri link = Uri.parse("https://app.fleet.example/reports?report_type=" + reportType + "&vehicle_id=" + vehicleId);
        Intent intent = new Intent(Intent.ACTION_VIEW, link).putExtra("DECODED_LINK", true);
        shown = Robolectric.buildActivity(SubReportActivity.class, intent).setup().visible();
        return shown.get();
    }

    @Test
    public void reportLinksShowTheInputStretchAndTheStopOfTheDrive() {
        Activity engine = openLink("engine_report");
        StartTest.waitFor(() -> engine.findViewById(R.id.total_duration_text) != null);
        String total = ((TextView) engine.findViewById(R.id.total_duration_text)).getText().toString();
        assertTrue(total, total.startsWith("30 min"));

        String day = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(start / 3600 * 3600 * 1000));
        Activity stoppage = openLink("stoppage_report");
        StartTest.waitFor(() -> stoppage.findViewById(R.id.start_date_text) != null);
        assertEquals(day, ((TextView) stoppage.findViewById(R.id.start_date_text)).getText().toString());
        // the 30-minute stop reads so (it read "0 min")
        assertEquals("30 min", ((TextView) stoppage.findViewById(R.id.duration_text)).getText().toString());
    }

    @Test
    public void hourlyAndObdFuelReportsShowTheirRows() {
        String day = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(start / 3600 * 3600 * 1000));
        Activity hourly = openLink("hourly_report");
        StartTest.waitFor(() -> hourly.findViewById(R.id.distance_text) != null);
        assertEquals(day, ((TextView) hourly.findViewById(R.id.start_date_text)).getText().toString());
        // each hour's values say what they are, and the chart draws the hours (it said it had no data)
        assertTrue(((TextView) hourly.findViewById(R.id.distance_text)).getText().toString().matches("Distance: [\\d.]+ km"));
        assertTrue(((TextView) hourly.findViewById(R.id.speed_text)).getText().toString().matches("Avg speed: [\\d.]+ km/h"));
        assertEquals(2, ((BarChart) hourly.findViewById(R.id.input_report_chart)).getData().getDataSets().get(0).getEntryCount());

        Activity fuel = openLink("obd_fuel_report");
        StartTest.waitFor(() -> fuel.findViewById(R.id.fuel_level_text) != null);
        assertEquals("120", ((TextView) fuel.findViewById(R.id.fuel_level_text)).getText().toString());
        // the row's time, place and level sit side by side (they were drawn over each other)
        assertTrue(fuel.findViewById(R.id.time_text).getRight() <= fuel.findViewById(R.id.location_text).getLeft()
                && fuel.findViewById(R.id.location_text).getRight() <= fuel.findViewById(R.id.fuel_level_text).getLeft());
        // the reading's time of day above its AM/PM (it was the raw ISO string, then the date too, a word a line)
        String time = ((TextView) fuel.findViewById(R.id.time_text)).getText().toString();
        assertTrue(time, time.matches("\\d{2}:\\d{2}\n[AP]M"));
    }

    @Test
    public void hourlyReportSaysWhenItHasNoRowsOrCannotLoad() {
        // a vehicle that didn't move in the range, then one the backend doesn't know: the message stays (it went as it came)
        assertEquals("No movement in this period", messageShown(openLink("hourly_report", 102)));
        assertEquals("Could not load the hourly report", messageShown(openLink("hourly_report", 999)));
    }

    private static String messageShown(Activity activity) {
        StartTest.waitFor(() -> activity.findViewById(R.id.welvo_tix_recyclerview).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null || !text.isShown() ? null : text.getText().toString();
    }
}
