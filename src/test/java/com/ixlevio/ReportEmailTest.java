package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.injection2.AppComponentHolder;
import app.provider.ActivityNavigator;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.newReports.ReportNavigationActivity;
import com.ixlevio.newReports.model.GenerateReportRequestModel;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Emailing a generated report from its row: the address typed and the file type chosen reach the backend. */
@RunWith(RobolectricTestRunner.class)
public class ReportEmailTest {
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

    private ReportNavigationActivity openEmailScreen(String token) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityNavigator.Companion.navigateToReport(app, 1, "Trip report", "report_email_destination", token, null);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ReportNavigationActivity.class, started).setup().get();
    }

    private static String generatedReport() throws Exception {
        return AppComponentHolder.getInstance().getCommonComponent().partnerApi()
                .runAlertReport(new GenerateReportRequestModel(1, true, null, null)).execute().body().getToken();
    }

    @Test
    public void emailsTheReportAndSaysSo() throws Exception {
        String token = generatedReport();
        int sentBefore = server.collection("report_emails").size();
        ReportNavigationActivity screen = openEmailScreen(token);

        ((EditText) screen.findViewById(R.id.email_et)).setText("fleet.manager@raologistics.example");
        screen.findViewById(R.id.rb_xlsx).performClick();
        ((LocoDualHorizontalButtons) screen.findViewById(R.id.buttons)).getPrimaryButton().performClick();

        StartTest.waitFor(() -> server.collection("report_emails").size() == sentBefore + 1);
        JsonObject sent = server.collection("report_emails").get(sentBefore);
        assertEquals(token, sent.get("token").getAsString());
        assertEquals("fleet.manager@raologistics.example", sent.get("email_addresses").getAsString());
        assertEquals("xlsx", sent.get("file_type").getAsString());

        Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        StartTest.waitFor(() -> host.getChildFragmentManager().findFragmentByTag("Auto Dismiss Toast Dialog") != null);
        DialogFragment dialog = (DialogFragment) host.getChildFragmentManager().findFragmentByTag("Auto Dismiss Toast Dialog");
        TextView title = dialog.requireDialog().findViewById(R.id.toast_title);
        assertEquals("Trip report sent", title.getText().toString());
    }

    @Test
    public void anAddressThatIsNotAnEmailIsRefusedAndNothingIsSent() throws Exception {
        int sentBefore = server.collection("report_emails").size();
        ReportNavigationActivity screen = openEmailScreen(generatedReport());

        ((EditText) screen.findViewById(R.id.email_et)).setText("fleet.manager");
        screen.findViewById(R.id.rb_pdf).performClick();
        ((LocoDualHorizontalButtons) screen.findViewById(R.id.buttons)).getPrimaryButton().performClick();

        assertEquals(screen.getString(R.string.invalid_email), ((TextView) screen.findViewById(R.id.error_text)).getText().toString());
        assertEquals(sentBefore, server.collection("report_emails").size());
    }
}
