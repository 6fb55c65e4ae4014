package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import report.filter.ReportShareHelper;

/** Opening a downloaded report: the app's file provider hands the viewer a content reference it can read. */
@RunWith(RobolectricTestRunner.class)
public class ReportOpenFileTest {
    @Test
    public void downloadedReportOpensThroughTheAppsFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "trips.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF trips".getBytes());
        }

        ReportShareHelper.INSTANCE.showDownloadReportDialog(file.getPath(), "pdf", app, "Trips", null);

        Intent chooser = shadowOf(app).getNextStartedActivity();
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.ixlevio.provider", uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals("%PDF trips", new String(in.readAllBytes()));
        }
    }
}
