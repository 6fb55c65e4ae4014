package com.ixlevio;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.bottomsheet.SearchableListFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity;
import com.ixlevio.alertsAndSubscriptions.framgents.AlertsFilterFragment;
import com.ixlevio.alertsAndSubscriptions.framgents.AlertsFragment;
import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An alert's events come 50 at a time (the next page on scrolling to the end), and a vehicle filter keeps that vehicle's only. */
@RunWith(RobolectricTestRunner.class)
public class AlertEventsPagingTest extends TestBackend.SignedIn {
    @Test
    public void eventsPageOnScrollAndNarrowToAVehicle() {
        // 55 more overspeeds of TN09CD7788 (vehicle 103) in the last days, beside the seeded two
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 55; i++) {
            JsonObject alert = new JsonObject();
            alert.addProperty("id", 5000 + i);
            alert.addProperty("report_id", 1);
            alert.addProperty("alert_class", "overspeed");
            alert.addProperty("vehicle_id", 103);
            alert.addProperty("ts", now - 7200 - i * 600);
            alert.addProperty("comments_count", 0);
            JsonObject speed = new JsonObject();
            speed.addProperty("label", "Speed");
            speed.addProperty("value", (100 + i) + " km/h");
            speed.addProperty("type", "text");
            JsonArray data = new JsonArray();
            data.add(speed);
            alert.add("data", data);
            server.collection("alerts").add(alert);
        }
        AlertAndSubscriptionActivity screen = AlertEventsTest.openOverspeedEvents();
        RecyclerView events = screen.findViewById(R.id.alerts_rv);
        StartTest.waitFor(() -> events.getAdapter().getItemCount() == 50);
        events.measure(0, 0);
        events.layout(0, 0, 1080, 1920);
        events.scrollToPosition(49);
        events.scrollBy(0, 100);
        StartTest.waitFor(() -> events.getAdapter().getItemCount() == 57);

        // Filters > Vehicles: KA01AB1234 only, applied
        screen.findViewById(R.id.filters_tv).performClick();
        Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        StartTest.waitFor(() -> host.getChildFragmentManager().getFragments().get(0) instanceof AlertsFilterFragment);
        Fragment filters = host.getChildFragmentManager().getFragments().get(0);
        ViewGroup vehicles = screen.findViewById(R.id.ll_vehicle_filter);
        StartTest.waitFor(() -> vehicles.getChildCount() == 1 && !"Select".equals(((LocoDropDown) vehicles.getChildAt(0)).getText()));
        vehicles.getChildAt(0).performClick();
        StartTest.waitFor(() -> filters.getChildFragmentManager().findFragmentByTag("LOCO_MULTI_SELECT_BOTTOM_SHEET") != null);
        SearchableListFragment sheet = (SearchableListFragment) filters.getChildFragmentManager().findFragmentByTag("LOCO_MULTI_SELECT_BOTTOM_SHEET");
        AlertEventsTest.row(sheet.getView().findViewById(R.id.selectable_list), R.id.title, "KA01AB1234").performClick();
        StartTest.waitFor(() -> AlertEventsTest.buttons(sheet.getDialog().getWindow().getDecorView()) != null);
        AlertEventsTest.buttons(sheet.getDialog().getWindow().getDecorView()).getPrimaryButton().performClick();
        StartTest.waitFor(() -> "KA01AB1234".equals(((LocoDropDown) vehicles.getChildAt(0)).getText()));
        ((LocoDualHorizontalButtons) screen.findViewById(R.id.action_buttons)).getPrimaryButton().performClick();

        // back on the events: the one overspeed of vehicle 101
        StartTest.waitFor(() -> host.getChildFragmentManager().getFragments().get(0) instanceof AlertsFragment);
        RecyclerView narrowed = screen.findViewById(R.id.alerts_rv);
        AlertEventsTest.row(narrowed, R.id.alert_value_tv, "92 km/h");
        StartTest.waitFor(() -> narrowed.getAdapter().getItemCount() == 1);
        assertEquals(1, narrowed.getAdapter().getItemCount());
    }
}
