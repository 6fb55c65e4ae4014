package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.newReports.ReportNavigationActivity;
import com.ixlevio.newReports.fragment.ReportsTabFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reports home tab: the reports the account offers, each one's columns, and its generate button. */
@RunWith(RobolectricTestRunner.class)
public class ReportListTest extends TestBackend.SignedIn {
    @Test
    public void listsTheReportsShowsOnesColumnsAndOpensItsGeneration() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReportsTabFragment tab = ReportsTabFragment.ReportsTabFragmentFactory.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "reports_tab").commitNow();

        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view);
        StartTest.waitFor(() -> texts(list).contains("Stoppage report [icon_placeholder]"));
        assertTrue(texts(list).toString(), texts(list).contains("Trip report [icon_placeholder]"));
        assertTrue(texts(list).toString(), texts(list).contains("Not generated yet"));

        View tripRow = row(list, "Trip report [icon_placeholder]");
        tripRow.performClick();
        Fragment reports = tab.getChildFragmentManager().findFragmentByTag("0");
        StartTest.waitFor(() -> reports.getChildFragmentManager().findFragmentByTag("REPORT_DETAILS_BOTTOM_SHEET") != null);
        DialogFragment sheet = (DialogFragment) reports.getChildFragmentManager().findFragmentByTag("REPORT_DETAILS_BOTTOM_SHEET");
        RecyclerView columns = sheet.requireView().findViewById(R.id.sticky_item_list);
        StartTest.waitFor(() -> texts(columns).contains("Distance"));
        assertEquals("Trip report", ((TextView) sheet.requireView().findViewById(R.id.sticky_empty_text)).getText().toString());

        tripRow.findViewById(R.id.generate_button).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ReportNavigationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("generate_report_destination", started.getStringExtra("report_destination"));
        assertEquals(1, started.getIntExtra("report_id", 0));
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text);
    }

    private static List<String> texts(View view) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        }
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
