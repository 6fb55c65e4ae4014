package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.injection2.AppComponentHolder;
import app.provider.ActivityNavigator;
import backend.BackendServer;
import com.ixlevio.newReports.fragment.ReportFileTokens;
import com.ixlevio.newReports.model.GenerateReportRequestModel;
import com.ixlevio.newReports.reportDialog.ReportGeneratedDialogActivity;
import com.ixlevio.newReports.service.ReportDownloadService;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import ui.dialog.StatusDialogFragment;

/** A generated report whose file is ready is announced; that notification opens the generated-report dialog, which leads into the app. */
@RunWith(RobolectricTestRunner.class)
public class ReportGeneratedDialogTest {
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
    public void theReadyReportsNotificationOpensTheDialogAndItsButtonTheApp() throws Exception {
        String token = AppComponentHolder.getInstance().getCommonComponent().partnerApi()
                .runAlertReport(new GenerateReportRequestModel(1, true, null, null)).execute().body().getToken();
        Notification ready = fetchedWhileTheAppIsOpen(token);
        assertEquals("Download complete", ready.extras.getString(Notification.EXTRA_TITLE));
        Intent opened = shadowOf(ready.contentIntent).getSavedIntent();
        ReportGeneratedDialogActivity screen = Robolectric.buildActivity(ReportGeneratedDialogActivity.class, opened).setup().get();
        StatusDialogFragment dialog = (StatusDialogFragment) screen.getDialogFragment();
        StartTest.waitFor(() -> dialog.isResumed());
        assertEquals("Trip report has been downloaded", dialog.getBinding().dialogDescriptionTv.getText().toString());
        TextView open = dialog.getBinding().dualButtons.getPrimaryButton();
        assertEquals("Open app", open.getText().toString());
        // white on the button's accent (it was the accent's own blue)
        assertEquals(android.graphics.Color.WHITE, open.getCurrentTextColor());

        open.performClick();
        assertEquals("com.ixlevio.newNavigation.landing.V3LandingNavigationActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aReportThatCannotBeFetchedIsAnnouncedWithoutTheDialog() throws Exception {
        Notification failed = fetchedWhileTheAppIsOpen("no-such-token");

        assertEquals("Download failed", failed.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(null, failed.contentIntent);
    }

    /** The generate screen records the token and fetches the file while the app is open; the notification that follows. */
    private static Notification fetchedWhileTheAppIsOpen(String token) {
        Application app = RuntimeEnvironment.getApplication();
        ReportFileTokens.INSTANCE.getTokens().add(token);
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        ActivityNavigator.Companion.openPdf(app, token, "pdf", true, "Trip report");
        Robolectric.buildService(ReportDownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        StartTest.waitFor(() -> notifications.size() > 0);
        return notifications.getAllNotifications().get(0);
    }
}
