package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.history.CoordinateDetailsFragment;
import app.history.HistoryFragment;
import app.history.PolyLineData;
import app.history.search.TimelineAlertItem;
import app.passbook.PassbookAlertViewHolder;
import app.callback.AlertSourceFilter;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent;
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment;
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline;
import com.google.android.gms.maps.model.LatLng;
import com.ixlevio.user.data.model.UnitModel;
import com.ixlevio.vehicle1.history.GetCoordinateAddress;
import com.ixlevio.vehicle1.history.HistoryPlayerController;
import com.ixlevio.vt.activities.VtVideoActivity;
import event.list.EventListAdapter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/**
 * A vehicle's history tab: today's route drawn once, the passbook listing each of its entries once under its stoppage
 * filter, and an alert's video arrow opening its clip.
 */
public class VehicleHistoryTest extends FleetWalk {
    @Test
    public void todaysRouteAndEntriesShowOnce() throws Exception {
        // today's drive: Domlur, a stop at Richmond Town, MG Road
        server.moveVehicle(101L, 12.95, 77.61, 30, 0);
        server.moveVehicle(101L, 12.958, 77.604, 0, 0);
        server.moveVehicle(101L, 12.9716, 77.5946, 30, 0);
        // and an overspeed with a clip, raised just now
        server.collection("alerts").stream().filter(a -> a.get("id").getAsLong() == 1101).findFirst().get()
                .addProperty("ts", System.currentTimeMillis() / 1000);
        openVehicle("Running", "KA01AB1234");
        click("Performance");
        HistoryFragment history = (HistoryFragment) ((FragmentActivity) top()).getSupportFragmentManager().findFragmentByTag("History");
        RecyclerView passbook = history.requireView().findViewById(R.id.vehicle_passbook_recycler);
        assertTrue(waitUntil(() -> history.getMap() != null && !history.getMap().getPolylines().isEmpty()
                && passbook.getAdapter() != null && passbook.getAdapter().getItemCount() > 0));
        pump(3000); // the first load's other answers

        assertEquals(1, history.getMap().getPolylines().size());
        List<LatLng> route = history.getMap().getPolylines().get(0).getPoints();
        assertEquals(List.of(new LatLng(12.95, 77.61), new LatLng(12.958, 77.604), new LatLng(12.9716, 77.5946)), route);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < passbook.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = passbook.getAdapter().onCreateViewHolder(passbook, passbook.getAdapter().getItemViewType(i));
            passbook.getAdapter().onBindViewHolder(row, i);
            StringBuilder text = new StringBuilder();
            texts(row.itemView, text);
            entries.add(text.toString());
        }
        assertTrue(entries.toString(), entries.toString().contains("Richmond Town, Bengaluru"));
        assertEquals(entries.toString(), entries.size(), new HashSet<>(entries).size());
        assertTrue(shows("Show stoppages longer than 5 min only"));

        // a row that showed a low-GPS stretch and then a moving one loses the low-GPS tint
        PassbookAlertViewHolder recycled = (PassbookAlertViewHolder) passbook.getAdapter().onCreateViewHolder(passbook, passbook.getAdapter().getItemViewType(0));
        Timeline lowGps = new Timeline();
        lowGps.setMovementStatus("Offline");
        lowGps.setSubMotionStatus("Low Gps Connectivity");
        lowGps.setStartedTs(1765860000);
        lowGps.setEndedTs(1765863600);
        recycled.setData(new TimelineAlertItem(lowGps, null));
        Timeline moving = new Timeline();
        moving.setMovementStatus("Moving");
        moving.setStartedTs(1765863600);
        moving.setEndedTs(1765867200);
        recycled.setData(new TimelineAlertItem(moving, null));
        assertNull(((ImageView) recycled.itemView.findViewById(R.id.dotted_line)).getColorFilter());
        assertNull(((ImageView) recycled.itemView.findViewById(R.id.start_icon_iv)).getColorFilter());

        // a route point's details show the address looked up for it
        CoordinateDetailsFragment info = new CoordinateDetailsFragment();
        info.show(history.getChildFragmentManager(), "History");
        pump(300);
        UnitModel kmh = new UnitModel(30.0, "km/h");
        info.bindCoordinateInfo(new GetCoordinateAddress(true, new ArrayList<>(List.of("Richmond Town, Bengaluru"))),
                new PolyLineData("12.958", "77.604", 315f, kmh, System.currentTimeMillis() / 1000), System.currentTimeMillis() / 1000 - 600);
        assertEquals("Richmond Town, Bengaluru", info.getBinding().tvCordinateDailogLocationAdd.getText().toString());
        info.dismiss();
        pump(300);
        // and the player's info window shows the signed-in user the point's speed
        FrameLayout window = new FrameLayout(top());
        TextView speed = new TextView(top());
        speed.setId(R.id.speed_text);
        TextView time = new TextView(top());
        time.setId(R.id.date_time);
        FrameLayout speedBox = new FrameLayout(top());
        speedBox.setId(R.id.history_speed);
        window.addView(speed);
        window.addView(time);
        window.addView(speedBox);
        new HistoryPlayerController(null).bindInfoWindow(window, null, kmh);
        assertEquals(View.VISIBLE, speed.getVisibility());
        assertEquals(kmh.getValueUptoOneDecimalWithUnit(), speed.getText().toString());

        // the overspeed's video arrow opens its clip
        int overspeed = entries.indexOf(entries.stream().filter(e -> e.contains("Overspeed: 92")).findFirst().orElseThrow(() -> new AssertionError(entries)));
        passbook.scrollToPosition(overspeed);
        assertTrue(waitUntil(() -> frame() && shows("Overspeed: 92")));
        View arrow = ((View) find("Overspeed: 92").getParent()).findViewById(R.id.arrow_btn_iv);
        assertTrue(arrow.getWidth() > 0 && arrow.getHeight() > 0);
        tap(arrow);
        assertTrue(screen(), waitUntil(() -> top() instanceof VtVideoActivity && view(R.id.f) != null));
        assertEquals("Overspeed", ((TextView) view(R.id.title)).getText().toString());
        assertEquals("NH 44, Hosur", ((TextView) view(R.id.start_location_text)).getText().toString());

        // back on the history, another range whose answers don't come (the server is gone): its tabs count nothing, as its list shows nothing
        back();
        List<?> events = ((EventListAdapter) passbook.getAdapter()).getEvents();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        TabLayout tabs = history.requireView().findViewById(R.id.passbook_tab_layout);
        String movingTab = tabs.getTabAt(1).getText().toString();
        assertTrue(movingTab, movingTab.startsWith("Moving (") && !movingTab.equals("Moving (0)"));
        server.stop();
        EventBus.getDefault().post(new DatePickerEvent("time_selected", new AlertSourceFilter(today.getTimeInMillis() - 86_400_000L, today.getTimeInMillis()),
                DatePickerFragment.Host.HISTORY, 0));
        pump(3000);
        assertTrue(events.isEmpty());
        assertEquals("Moving (0)", tabs.getTabAt(1).getText().toString());
        assertEquals("Stopped (0)", tabs.getTabAt(2).getText().toString());
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
