package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.callback.AlertSourceFilter;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CombinedData;
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent;
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment;
import com.ixlevio.sensor.activities.FuelStatisticsActivity;
import com.ixlevio.sensor.activities.FuelStatisticsChartLandscapeActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A fuel tank's statistics, from the vehicle's sensors screen: the tank, the trip summary, the chart and fuel events of the picked range, the landscape chart. */
public class FuelStatisticsTest extends UserWalk {
    /** The vehicle's sensors screen, as the vehicle list's sensor row opens it (ActivityNavigator.openAllSensors). */
    android.app.Activity openSensors(long vehicleId) throws Exception {
        return open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.ixlevio.sensor.activities.SensorInformationActivity")
                .putExtra("vehicle_id", vehicleId));
    }

    @Test
    public void theTankAndTripOfTheRangeAreShown() throws Exception {
        // a tank whose readings are summed up opens its statistics
        server.collection("sensors").get(0).addProperty("summarized", true);
        signInFromStart();
        openSensors(101L);
        click("Fuel tank");
        assertTrue(screen(), waitUntil(() -> top() instanceof FuelStatisticsActivity));
        FuelStatisticsActivity screen = (FuelStatisticsActivity) top();
        TextView capacity = screen.findViewById(R.id.fuel_capacity_text);
        StartTest.waitFor(() -> capacity.getText().toString().contains("200"));
        assertTrue(capacity.getText().toString().contains("200"));
        assertTrue(((TextView) screen.findViewById(R.id.distance_travelled_text)).getText().toString().contains("km"));

        // The user picks 14-16 Dec 2025 (UTC), the days up to the seeded readings: 150, 146, 180, 176 L, one refuelling of
        // 34 L. Over 48 hours, like the default range, so the interval spinner keeps its choice (under Robolectric a
        // spinner's setSelection reports the choice twice, and the two loads of one range would overlap).
        // The default range (the last 48 hours, with the seeded readings of today and yesterday) is drawn first.
        CombinedChart chart = screen.findViewById(R.id.chart_section).findViewById(R.id.fuel_chart);
        StartTest.waitFor(() -> chart.getData() != null && ((CombinedData) chart.getData()).getLineData().getDataSetCount() > 0);
        EventBus.getDefault().post(new DatePickerEvent("", new AlertSourceFilter(1765670400000L, 1765929599000L), DatePickerFragment.Host.FUEL_STATISTICS, null));
        // its readings and its refuelling are drawn together once the range's load has settled (the default range's may overlap it)
        StartTest.waitFor(() -> ((CombinedData) chart.getData()).getLineData().getDataSets().get(0).getEntryCount() == 4
                && ((CombinedData) chart.getData()).getScatterData().getDataSetCount() > 0);
        assertFuelChart((CombinedData) chart.getData());
        assertTrue(((TextView) screen.findViewById(R.id.summary).findViewById(R.id.title_text)).getText().toString().startsWith("34"));

        // the refuel button lists the range's fuel events
        click(R.id.refuel_first_button);
        StartTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("refuel_alert_dialog") != null
                && screen.getSupportFragmentManager().findFragmentByTag("refuel_alert_dialog").getView() != null);
        RecyclerView events = screen.getSupportFragmentManager().findFragmentByTag("refuel_alert_dialog").getView().findViewById(R.id.fuel_event_recycler);
        StartTest.waitFor(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 1);
        assertEquals(1, events.getAdapter().getItemCount());

        // the chart's action opens the landscape chart with the same data
        tap(screen.findViewById(R.id.chart_section).findViewById(R.id.info_button));
        assertTrue(screen(), waitUntil(() -> top() instanceof FuelStatisticsChartLandscapeActivity));
        CombinedChart wideChart = top().findViewById(R.id.chart_layout).findViewById(R.id.fuel_chart);
        StartTest.waitFor(() -> wideChart.getData() != null);
        assertFuelChart((CombinedData) wideChart.getData());
    }

    private static void assertFuelChart(CombinedData data) {
        assertEquals(4, data.getLineData().getDataSets().get(0).getEntryCount());
        assertEquals(180f, data.getLineData().getDataSets().get(0).getEntryForIndex(2).getY(), 0.01f);
        assertEquals(1, data.getScatterData().getDataSets().get(0).getEntryCount());
        assertEquals(34f, data.getScatterData().getDataSets().get(0).getEntryForIndex(0).getY(), 0.01f);
    }
}
