package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The vehicle list (tracking tab): a status tab, the sort and the search narrow and order it, and a row opens its vehicle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VehicleListTest extends TestBackend.SignedIn {
    private static final List<String> FLEET = List.of("KA01AB1234", "KA05MN4321", "TN09CD7788");
    @Test
    public void statusTabSortAndSearchNarrowTheListAndARowOpensItsVehicle() {
        V3LandingNavigationActivity home = StartTest.openHome();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        StartTest.waitFor(() -> tabs.getTabCount() > 1);
        tabs.getTabAt(1).select();
        StartTest.waitFor(() -> numbers(home.findViewById(R.id.recycler_view)).size() == 3);
        RecyclerView list = home.findViewById(R.id.recycler_view);

        // the running tab (its view id is its legend position, 3): only the running vehicle
        ViewGroup statusTabs = home.findViewById(R.id.filter_chip_container);
        statusTabs.findViewById(3).performClick();
        waitForNumbers(list, List.of("KA01AB1234"));
        statusTabs.getChildAt(0).performClick();
        waitForNumbers(list, List.of("TN09CD7788", "KA05MN4321", "KA01AB1234"));

        // sorted A to Z (the list comes latest update first)
        home.findViewById(R.id.sort_layout).performClick();
        StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((View) first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null, "A to Z")).performClick();
        waitForNumbers(list, FLEET);

        // searching by number, then the row opens the vehicle's screen
        EditText search = (EditText) first(home.findViewById(R.id.search_view), EditText.class, null);
        search.requestFocus();
        search.setText("KA05");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the search waits for typing to pause
        waitForNumbers(list, List.of("KA05MN4321"));
        list.getChildAt(0).performClick();
        Intent open = StartTest.waitForStart(home);
        assertEquals("com.ixlevio.vehicle1.activity.VehicleDetailActivity", open.getComponent().getClassName());
        assertEquals(102L, open.getLongExtra("vehicle_id", 0));
    }

    private static void waitForNumbers(RecyclerView list, List<String> expected) {
        try {
            StartTest.waitFor(() -> numbers(list).equals(expected));
        } catch (AssertionError timedOut) {
            assertEquals(expected, numbers(list));
        }
    }

    private static List<String> numbers(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (String text : HomeTest.texts(list)) if (FLEET.contains(text)) out.add(text);
        return out;
    }

    /** The first view under v of the given type, or (type null) the first text view showing text. */
    private static Object first(View v, Class<?> type, String text) {
        if (type != null ? type.isInstance(v) : v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Object found = first(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
