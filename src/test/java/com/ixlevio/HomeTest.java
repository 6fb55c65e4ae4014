package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home the app opens for the signed-in user: its bottom tabs, the vehicle list, and the other tabs under "More". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeTest extends TestBackend.SignedIn {
    @Test
    public void homeShowsTheVehicleListAndOpensTheOtherTabsFromMore() {
        V3LandingNavigationActivity home = StartTest.openHome();

        TabLayout tabs = home.findViewById(R.id.tab_layout);
        StartTest.waitFor(() -> tabs.getTabCount() > 0);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) tags.add(String.valueOf(tabs.getTabAt(i).getTag()));
        assertEquals(List.of("home_tab", "tracking_Tab", "reports_tab", "more_tab"), tags);

        // the tracking tab is the vehicle list, with the fleet's vehicles
        tabs.getTabAt(1).select();
        StartTest.waitFor(() -> texts(home.findViewById(R.id.recycler_view)).contains("TN09CD7788"));

        // "More" lists the other tabs; choosing one shows it in front
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        RecyclerView more = home.findViewById(R.id.primary_list);
        StartTest.waitFor(() -> more != null && more.isShown() && more.getChildCount() > 0);
        assertEquals(List.of("Alerts", "Maintenance", "Geofences", "Documents", "Devices", "Drivers", "Help", "Profile"), texts(more));
        more.getChildAt(1).performClick();
        // the maintenance tab loads its reminders when it is shown (the home's hook)
        StartTest.waitFor(() -> texts(home.findViewById(R.id.service_reminder_rv)).contains("Tyre rotation"));
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null) return out;
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1000, 4000);
        }
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
