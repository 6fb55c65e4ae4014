package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/** Exporting a generated report from its row's menu: the report of the chosen type is downloaded to the downloads. */
public class ReportExportTest extends UserWalk {
    @Test
    public void theChosenTypeIsDownloadedToTheDownloads() throws Exception {
        String token = GenerateReportTest.generatedEarlier(server);
        signInFromStart();
        click("Reports");
        click(R.id.tab_two_tv);
        click(R.id.more_options_iv);
        View csv = find("CSV");
        ListView menu = (ListView) csv.getParent();
        menu.performItemClick(csv, menu.indexOfChild(csv), menu.getItemIdAtPosition(menu.indexOfChild(csv)));
        settle();
        assertTrue(screen(), waitFor("Downloading Trip report"));

        Intent download = GenerateReportTest.runDownloads().get(0);
        assertEquals("csv", download.getStringExtra("file type"));
        assertFalse(download.getBooleanExtra("download_to_internal_storage", true));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        assertTrue(waitUntil(() -> downloads.getRequestCount() == 1));
        DownloadManager.Request request = downloads.getRequest(0);
        assertTrue(shadowOf(request).getUri().toString(), shadowOf(request).getUri().getPath().endsWith("report-" + token + ".csv"));
        assertTrue(String.valueOf(shadowOf(request).getTitle()), shadowOf(request).getTitle().toString().endsWith(".csv"));
        assertEquals("text/csv", String.valueOf(shadowOf(request).getMimeType()));
    }
}
