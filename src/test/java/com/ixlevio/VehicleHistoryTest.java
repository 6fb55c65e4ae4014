package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.history.HistoryFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment;
import com.ixlevio.datetimepicker.DateTimeRangePickerViewModel;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A vehicle's history tab: today's empty passbook, then a picked range's route, stops and timeline. */
@RunWith(RobolectricTestRunner.class)
public class VehicleHistoryTest extends TestBackend.WithFleet {
    /** The seeded track of vehicle 101 runs from 06:00 to 07:20 UTC on 16 Dec 2025 (depot to MG Road). */
    private static final long TRACK_START = 1765864800000L;
    private static final long TRACK_END = 1765869600000L;
    @Test
    public void aPickedRangeShowsTheRouteAndItsStopsWhereTodayShowsNoData() {
        VehicleDetailActivity activity = StartTest.openVehicle(101L);
        StartTest.waitFor(() -> activity.getVehicleData() != null);
        ((BottomNavigationView) activity.findViewById(R.id.vehicle_detail_bottom_navigation)).setSelectedItemId(R.id.vehicle_tab_history);
        StartTest.waitFor(() -> history(activity) != null && history(activity).getView() != null);
        HistoryFragment history = history(activity);
        View passbook = history.requireView().findViewById(R.id.history_passbook);
        // nothing was tracked today: the passbook shows its no-data state
        StartTest.waitFor(() -> passbook.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);

        DatePickerFragment picker = (DatePickerFragment) history.getChildFragmentManager().findFragmentById(R.id.date_picker);
        picker.handleCustomRangeResult(555, Activity.RESULT_OK, new Intent()
                .putExtra(DateTimeRangePickerViewModel.KEY_DEFAULT_START_TIME_IN_MILLIS, TRACK_START)
                .putExtra(DateTimeRangePickerViewModel.KEY_DEFAULT_END_TIME_IN_MILLIS, TRACK_END));

        StartTest.waitFor(() -> history.getMap() != null && !history.getMap().getPolylines().isEmpty());
        List<LatLng> route = history.getMap().getPolylines().get(0).getPoints();
        assertEquals(new LatLng(12.9352, 77.6245), route.get(0));
        assertEquals(new LatLng(12.9716, 77.5946), route.get(route.size() - 1));

        RecyclerView list = passbook.findViewById(R.id.vehicle_passbook_recycler);
        StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, passbook.findViewById(R.id.no_data_layout).getVisibility());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().onBindViewHolder(row, i);
            texts(row.itemView, shown);
        }
        assertTrue(shown.toString(), shown.toString().contains("Richmond Town, Bengaluru"));
    }

    private static HistoryFragment history(VehicleDetailActivity activity) {
        return (HistoryFragment) activity.getSupportFragmentManager().findFragmentByTag("History");
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
