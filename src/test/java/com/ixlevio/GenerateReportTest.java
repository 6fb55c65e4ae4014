package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.gson.JsonObject;
import com.ixlevio.newReports.service.ReportDownloadService;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Generating a report from the Reports tab: the form, the run for the chosen vehicle and dates, its row and its file in the viewer. */
public class GenerateReportTest extends UserWalk {
    /** Runs the downloads the app has started (as the system runs its service); their intents, in order. */
    static List<Intent> runDownloads() {
        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            started.add(next);
            Robolectric.buildService(ReportDownloadService.class, next).create().startCommand(0, 1);
        }
        return started;
    }

    /** A run of the Trip report over the seeded drive's day, generated earlier (as the generate screen leaves it). */
    static String generatedEarlier(backend.BackendServer server) {
        JsonObject run = new JsonObject();
        run.addProperty("id", 901);
        run.addProperty("report_id", 1);
        run.addProperty("report_name", "Trip report");
        run.addProperty("token", "c0ffee");
        run.addProperty("requested_on", 1765900000);
        run.addProperty("generated_on", 1765900000);
        JsonObject filters = new JsonObject();
        filters.addProperty("start_time", 1765843200);
        filters.addProperty("end_time", 1765929599);
        run.add("filters", filters);
        run.add("report_run_params", new JsonObject());
        server.collection("report_runs").add(run);
        return "c0ffee";
    }

    @Test
    public void generatesForTheChosenVehicleAndDatesAndOpensTheFile() throws Exception {
        // the vehicle drove yesterday (the form's default range): a trip of three points
        long noon = new DateTime().minusDays(1).withTimeAtStartOfDay().plusHours(12).getMillis() / 1000;
        for (int i = 0; i < 3; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("vehicle_id", 101);
            p.addProperty("ts", noon + i * 600);
            p.addProperty("lat", 12.93 + i * 0.01);
            p.addProperty("long", 77.62);
            p.addProperty("speed", i < 2 ? 40 : 0);
            p.addProperty("ignition", true);
            p.addProperty("orientation", 0);
            server.collection("positions").add(p);
        }
        signInFromStart();
        click("Reports");
        click("Generate");
        // once the vehicle choices have loaded (their arrival clears an earlier error)
        assertTrue(screen(), waitUntil(() -> shows("Date range") && view(R.id.progress_layout) == null));
        assertTrue(shows("Trip report") && !shows("Trip report report") && shows("Cancel"));
        // without the vehicle nothing is generated
        click("Generate");
        assertTrue(screen(), waitFor("Choose Vehicle"));
        assertEquals(0, server.collection("report_runs").size());
        click("Vehicle");
        click("KA01AB1234");
        click("Generate");

        assertTrue(waitUntil(() -> server.collection("report_runs").size() == 1));
        assertEquals("[\"101\"]", server.collection("report_runs").get(0).getAsJsonObject("report_run_params").get("truck_number").toString());
        // the generate screen fetched the file; its row on the Generated tab shows the run's dates
        assertEquals("pdf", runDownloads().get(0).getStringExtra("file type"));
        assertTrue(screen(), waitFor("Date range:"));

        click("Trip report");
        assertTrue(screen(), waitUntil(() -> top().getIntent().getStringExtra("report_pdf_path") != null));
        File file = new File(top().getIntent().getStringExtra("report_pdf_path"));
        assertTrue(file.getName(), file.getName().endsWith(".pdf"));
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("KA01AB1234") && pdf.contains("Distance"));
        assertTrue(screen(), shows("Trip report"));
    }
}
