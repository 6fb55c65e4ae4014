package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.notificationCentre.NotificationCentreActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The home after a sign-in through the form: its tabs and the entries under "More" that the user's permissions give, each opening its screen, laid out. */
public class HomeTest extends UserWalk {
    @Test
    public void signInShowsTheTabsAndMoreEntriesOfTheUsersPermissionsEachOpeningItsScreen() throws Exception {
        signInFromStart();
        assertEquals(List.of("Home", "Tracking", "Reports", "More"), texts(view(R.id.tab_layout)));
        // each label clear of its icon, the bell there to tap, no empty band over the dashboard
        for (String tab : texts(view(R.id.tab_layout))) {
            View label = find(tab);
            assertTrue(tab, ((View) label.getParent()).findViewById(R.id.compose_icon).getBottom() <= label.getTop());
        }
        assertNull(view(R.id.view_card));
        assertTrue(view(R.id.notification_icon).getWidth() > 0 && view(R.id.notification_icon).getHeight() > 0);
        click(R.id.notification_icon);
        assertTrue(top() instanceof NotificationCentreActivity);
        back();
        // the map button is the tracking tab's alone
        assertNull(view(R.id.vehicle_map_fab));

        click("Tracking");
        assertTrue(screen(), waitFor("TN09CD7788"));
        assertTrue(screen(), waitUntil(() -> view(R.id.vehicle_map_fab) != null));
        click("More");
        List<String> entries = texts(view(R.id.primary_list));
        assertEquals(List.of("Alerts", "Maintenance", "Geofences", "Documents", "Devices", "Drivers", "Subscriptions", "Help", "Profile"), entries);
        for (String entry : entries) {
            if (view(R.id.primary_list) == null) click("More");
            click(entry);
            assertTrue(entry + "\n" + screen(), waitUntil(() -> view(R.id.secondary_tab_container) != null
                && ((ViewGroup) view(R.id.secondary_tab_container)).getChildCount() > 0));
            assertNull(entry, view(R.id.vehicle_map_fab));
            back();
            assertNull(entry, view(R.id.secondary_tab_container));
        }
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
