package com.ixlevio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.reports.launcher.ReportLauncher;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.reports.activity.SubReportActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The location picker that report rows open: a stoppage of the stoppage report, offered to the maps apps. */
@RunWith(RobolectricTestRunner.class)
public class LocationPickerTest {

    @Test
    public void aStoppageRowShowsItsPlace() throws Exception {
        BackendServer server = TestBackend.signedIn();
        // yesterday: the report's default range is the last seven days up to yesterday's end
        long now = System.currentTimeMillis() / 1000 - 86400;
        List<JsonObject> positions = server.collection("positions");
        synchronized (positions) {
            positions.add(position(now - 300, 0, "MG Road, Bengaluru"));
            positions.add(position(now - 200, 0, "MG Road, Bengaluru"));
            positions.add(position(now - 100, 40, "Richmond Road, Bengaluru"));
        }
        // the reports tab's stoppage card
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ReportLauncher().openReportByType(host, 101L, 2);
        SubReportActivity screen = Robolectric.buildActivity(SubReportActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StartTest.waitFor(() -> screen.findViewById(R.id.braro_tia_recycler) != null
                && TicketFeedbackTest.row(screen.findViewById(R.id.braro_tia_recycler), "MG Road, Bengaluru") != null);
        RecyclerView rows = screen.findViewById(R.id.braro_tia_recycler);
        TicketFeedbackTest.row(rows, "MG Road, Bengaluru").performClick();

        StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(HomeTest.texts(picker.getWindow().getDecorView()).containsAll(List.of("MG Road, Bengaluru", "12.9716,77.5946")));
    }

    private static JsonObject position(long ts, double speed, String address) {
        JsonObject p = new JsonObject();
        p.addProperty("vehicle_id", 101);
        p.addProperty("ts", ts);
        p.addProperty("lat", 12.9716);
        p.addProperty("long", 77.5946);
        p.addProperty("speed", speed);
        p.addProperty("ignition", speed > 0);
        p.addProperty("orientation", 0);
        p.addProperty("address", address);
        return p;
    }
}
