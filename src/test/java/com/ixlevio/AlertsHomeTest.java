package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import alerts.home.AlertsHomeFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The alerts home tab: the alert kinds with their counts in the picked range, filtered by the tabs. */
@RunWith(RobolectricTestRunner.class)
public class AlertsHomeTest extends TestBackend.SignedIn {
    @Test
    public void alertsAreListedWithCountsAndFilteredByTab() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlertsHomeFragment tab = AlertsHomeFragment.Companion.create();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "alerts_tab").commitNow();
        // What the home does when it first shows the tab.
        tab.onInitialize();

        RecyclerView list = tab.requireView().findViewById(R.id.alert_list_rv);
        // The picker starts on the last 7 days (up to the end of yesterday): the geofence entry of
        // 3 days ago counts; the overspeed of an hour ago does not (unless that was yesterday).
        StartTest.waitFor(() -> rows(list).size() == 2);
        assertEquals("Last 7 days", ((TextView) tab.requireView().findViewById(R.id.date_range_title)).getText().toString());
        // the kinds' order follows their latest alert, which is the overspeed's when an hour ago was yesterday
        assertTrue(rows(list).toString(), rows(list).contains("Geofence entry 1"));
        assertTrue(rows(list).toString(), rows(list).stream().anyMatch(row -> row.startsWith("Overspeed ")));

        // Searching by name (after the search box's 500 ms pause) keeps the matching kinds.
        SearchView search = tab.requireView().findViewById(R.id.search_view);
        search.setQuery("geo", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        StartTest.waitFor(() -> rows(list).equals(Arrays.asList("Geofence entry 1")));
        search.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        StartTest.waitFor(() -> rows(list).size() == 2);

        // The High tab keeps the high alerts only (overspeed), the Other tab the rest.
        clickTab(tab, "High");
        StartTest.waitFor(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0).startsWith("Overspeed "));
        clickTab(tab, "Other");
        StartTest.waitFor(() -> rows(list).equals(Arrays.asList("Geofence entry 1")));
    }

    private static void clickTab(AlertsHomeFragment tab, String title) {
        ViewGroup tabs = tab.requireView().findViewById(R.id.tabs_container);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View t = tabs.getChildAt(i);
            if (texts(t).contains(title)) {
                t.performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.alert_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.alert_count)).getText());
        }
        return out;
    }
}
