package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.provider.ActivityNavigator;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.newReports.ReportNavigationActivity;
import com.ixlevio.newReports.service.ReportDownloadService;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Generating a report from its row: the filters the report names are chosen, the run is stored and its file fetched. */
@RunWith(RobolectricTestRunner.class)
public class GenerateReportTest {
    // The app keeps its API client for the process, so one backend serves the whole class.
    private static BackendServer server;

    @Before
    public void signIn() throws Exception {
        if (server == null) server = TestBackend.signedIn();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        server = null;
    }

    @Test
    public void generatesTheReportForTheChosenVehicleAndDates() {
        int runs = server.collection("report_runs").size();
        Application app = RuntimeEnvironment.getApplication();
        ActivityNavigator.Companion.openGenerateReport(app, 1, "Trip report", "generate_report_destination", null);
        Intent started = shadowOf(app).getNextStartedActivity();
        ReportNavigationActivity screen = Robolectric.buildActivity(ReportNavigationActivity.class, started).setup().get();
        Fragment form = screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();

        View vehicle = screen.findViewById(R.id.filter_container).findViewWithTag("truck_number");
        StartTest.waitFor(() -> screen.findViewById(R.id.date_time_group).getVisibility() == View.VISIBLE);
        assertEquals("Date range", ((TextView) screen.findViewById(R.id.date_time_label)).getText().toString());
        vehicle.performClick();
        StartTest.waitFor(() -> form.getChildFragmentManager().findFragmentByTag("truck_number") != null);
        RecyclerView rows = ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("truck_number"))
                .requireView().findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).toString().length() > 0 && containsText(rows.getChildAt(i), "KA01AB1234")) row = rows.getChildAt(i);
        }
        row.performClick();
        screen.findViewById(R.id.primary_button).performClick();

        StartTest.waitFor(() -> server.collection("report_runs").size() == runs + 1);
        JsonObject run = server.collection("report_runs").get(runs);
        assertEquals(1, run.get("report_id").getAsInt());
        assertTrue(run.toString(), run.getAsJsonObject("filters").get("end_time").getAsLong() > run.getAsJsonObject("filters").get("start_time").getAsLong());
        assertEquals("[\"101\"]", run.getAsJsonObject("report_run_params").get("truck_number").toString());
        StartTest.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(ReportDownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(run.get("token").getAsString(), download.getStringExtra("report_token"));
    }

    @Test
    public void aVehicleNotChosenIsAskedForAndNothingIsGenerated() {
        int runs = server.collection("report_runs").size();
        Application app = RuntimeEnvironment.getApplication();
        ActivityNavigator.Companion.openGenerateReport(app, 1, "Trip report", "generate_report_destination", null);
        ReportNavigationActivity screen = Robolectric.buildActivity(ReportNavigationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // the vehicle choices loaded (the progress gone): their arrival clears an earlier error
        StartTest.waitFor(() -> screen.findViewById(R.id.date_time_group).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.include_binding).findViewById(R.id.progress_layout).getVisibility() == View.GONE);

        screen.findViewById(R.id.primary_button).performClick();
        View vehicle = screen.findViewById(R.id.filter_container).findViewWithTag("truck_number");
        TextView error = vehicle.findViewById(R.id.error_tv);
        StartTest.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Choose Vehicle", error.getText().toString());
        assertEquals(runs, server.collection("report_runs").size());
    }

    private static boolean containsText(View view, String text) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().contains(text);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (containsText(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
