package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.injection2.AppComponentHolder;
import backend.BackendServer;
import com.ixlevio.newReports.ReportNavigationActivity;
import com.ixlevio.newReports.fragment.RecentGeneratedReportFragment;
import com.ixlevio.newReports.fragment.ViewReportFragment;
import com.ixlevio.newReports.model.GenerateReportRequestModel;
import com.ixlevio.newReports.service.ReportDownloadService;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Viewing a generated report from the recent reports: its file is fetched, then shown in the report viewer. */
@RunWith(RobolectricTestRunner.class)
public class ViewReportTest {
    @Test
    public void aGeneratedReportIsFetchedAndOpensInTheViewer() throws Exception {
        BackendServer server = TestBackend.signedIn();
        try {
            String token = AppComponentHolder.getInstance().getCommonComponent().partnerApi()
                    .runAlertReport(new GenerateReportRequestModel(1, true, null, null)).execute().body().getToken();
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            RecentGeneratedReportFragment recent = RecentGeneratedReportFragment.Companion.newInstance();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, recent).commitNow();
            RecyclerView rows = recent.requireView().findViewById(R.id.recycler);
            StartTest.waitFor(() -> firstRowWith(rows, "Trip report") != null);

            firstRowWith(rows, "Trip report").performClick();
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(token, download.getStringExtra("report_token"));
            Robolectric.buildService(ReportDownloadService.class, download).create().startCommand(0, 1);
            Intent view = StartTest.waitForStart(host);

            assertEquals("view_report_destination", view.getStringExtra("report_destination"));
            String path = view.getStringExtra("report_pdf_path");
            assertTrue(path, new File(path).exists());
            ReportNavigationActivity screen = Robolectric.buildActivity(ReportNavigationActivity.class, view).setup().get();
            Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            assertTrue(String.valueOf(shown), shown instanceof ViewReportFragment);
            assertTrue(texts(screen.getWindow().getDecorView()).contains("Trip report"));
        } finally {
            server.stop();
        }
    }

    private static View firstRowWith(RecyclerView rows, String text) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        return null;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
