package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.api.UserApi;
import app.injection2.AppComponentHolder;
import app.provider.ActivityNavigator;
import app.user.sync.CacheManager;
import backend.AppEndpoint;
import backend.BackendServer;
import com.ixlevio.common.eventbus.DataEvent;
import com.ixlevio.newReports.service.ReportDownloadService;
import com.ixlevio.user.login.model.Credentials;
import com.ixlevio.user.login.model.LoginResponseData;
import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.filter.ReportShareHelper;

/** Downloading a generated report that the server does not know: the download service fails without a file. */
@RunWith(RobolectricTestRunner.class)
public class ReportDownloadTest {
    // The app keeps its API client for the process, so one backend serves the whole class.
    private static BackendServer server;
    private Application app;
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        if (server != null) return;
        server = BackendServer.start(0);
        AppEndpoint.pointAppAt(app, server);
        UserApi userApi = AppComponentHolder.getInstance().getCommonComponent().userApi();
        LoginResponseData login = userApi.emailLogin(new Credentials("asha@raologistics.example", "Fleet@123")).execute().body();
        CacheManager.Companion.saveUser(login.getDataBody().getUser(), false);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Subscribe
    public void onDataEvent(DataEvent event) {
        events.add(event.getMessage());
    }

    private void download(String token) {
        ActivityNavigator.Companion.startReportDownload(app, token, "pdf", true, null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ReportDownloadService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ReportDownloadService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void unknownReportFailsWithoutAFile() {
        download("no-such-token");
        StartTest.waitFor(() -> events.contains("event_auto_report_download_failure"));

        assertFalse(new File(app.getFilesDir(), ReportShareHelper.INSTANCE.getShareMessage("no-such-token", app)).exists());
    }
}
