package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.callback.AlertSourceFilter;
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent;
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment;
import com.github.mikephil.charting.charts.CombinedChart;
import com.ixlevio.sensor.activities.EvLandscapeChartActivity;
import com.ixlevio.sensor.activities.EvStatisticsActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** EV statistics, from the battery row of the vehicle's sensors screen. */
public class EvStatisticsTest extends UserWalk {
    @Test
    public void theBatteryStateAndTheChargesOfThePickedRangeAreShown() throws Exception {
        com.google.gson.JsonObject battery = new com.google.gson.JsonObject();
        battery.addProperty("id", 2399);
        battery.addProperty("vehicle_id", 102);
        battery.addProperty("sensor_type", "bms_soc_value");
        battery.addProperty("display_name", "Battery");
        battery.addProperty("description", "Traction battery");
        battery.addProperty("unit", "%");
        server.collection("sensors").add(battery);
        signInFromStart();
        open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.ixlevio.sensor.activities.SensorInformationActivity")
                .putExtra("vehicle_id", 102L));
        click("Battery");
        assertTrue(screen(), waitUntil(() -> top() instanceof EvStatisticsActivity));
        EvStatisticsActivity screen = (EvStatisticsActivity) top();
        TextView soc = screen.findViewById(R.id.soc_text);
        StartTest.waitFor(() -> soc.getText().toString().startsWith("80"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.battery_status_section).getVisibility());

        // The user picks 16 Dec 2025 (UTC), the day of the vehicle's two charges.
        EventBus.getDefault().post(new DatePickerEvent("", new AlertSourceFilter(1765843200000L, 1765929599000L), DatePickerFragment.Host.EV_STATISTIC, null));
        TextView cycles = screen.findViewById(R.id.charge_cycles_text);
        StartTest.waitFor(() -> cycles.getText().toString().startsWith("2 "));
        // the latest charge (55% -> 95%) is the last one; the SOC rose 55% on average
        assertTrue(((TextView) screen.findViewById(R.id.last_charge_text)).getText().toString().contains("95"));
        assertEquals("55%", ((TextView) screen.findViewById(R.id.avg_soc_text)).getText().toString());

        // the day's battery level chart (a day's range: levels, not usage) and speed-energy table
        CombinedChart level = screen.findViewById(R.id.battery_level_section).findViewById(R.id.chart_view);
        StartTest.waitFor(() -> level.getData() != null);
        View speed = screen.findViewById(R.id.speed_section);
        RecyclerView table = speed.findViewById(R.id.speed_list);
        StartTest.waitFor(() -> table.getAdapter() != null && table.getAdapter().getItemCount() > 0);
        assertTrue(level.getData().getBarData().getDataSets().get(0).getEntryCount() > 0);
        // the level chart in landscape: tapping a bar shows that hour's level
        tap(screen.findViewById(R.id.battery_level_section).findViewById(R.id.tap_target));
        assertTrue(screen(), waitUntil(() -> top() instanceof EvLandscapeChartActivity));
        EvLandscapeChartActivity levels = (EvLandscapeChartActivity) top();
        CombinedChart levelChart = levels.findViewById(R.id.battery_usage_chart);
        StartTest.waitFor(() -> levelChart.getData() != null);
        com.github.mikephil.charting.data.Entry bar = levelChart.getData().getBarData().getDataSets().get(0).getEntryForIndex(0);
        levelChart.highlightValue(bar.getX(), levelChart.getData().getDataSetCount() - 1);
        String shown = String.format("%.2f", ((com.ixlevio.sensor.model.EvBatteryLevelGraphData) bar.getData()).getKilowatts()) + "%";
        assertTrue(screen(), waitFor(shown));
        levels.finish();
        settle();
        // five speed bands; the day's kilometre was driven at 20-40 km/h
        assertEquals(5, table.getAdapter().getItemCount());
        assertEquals("1 km", ((TextView) speed.findViewById(R.id.total_distance_text)).getText().toString());
        List<String> bands = HomeTest.texts(table);
        assertEquals("1 km", bands.get(bands.indexOf("20-40 km/h") + 1));
        // the usage statistics count the day's two charges
        List<String> usage = HomeTest.texts(screen.findViewById(R.id.top_section));
        assertEquals("2 ", usage.get(usage.indexOf("Charge cycles") + 1));

        // The temperature card opens its chart in landscape, drawn from the day's reading.
        View temperature = screen.findViewById(R.id.battery_temp_section);
        StartTest.waitFor(() -> temperature.getVisibility() == View.VISIBLE && temperature.findViewById(R.id.card_top).getVisibility() == View.VISIBLE);
        tap(temperature.findViewById(R.id.tap_target));
        assertTrue(screen(), waitUntil(() -> top() instanceof EvLandscapeChartActivity));
        assertEquals("BATTERY_TEMP_CHART_TYPE", top().getIntent().getStringExtra("CHART_TYPE"));
        EvLandscapeChartActivity chart = (EvLandscapeChartActivity) top();
        CombinedChart drawn = chart.findViewById(R.id.battery_usage_chart);
        assertEquals(34f, drawn.getData().getLineData().getDataSets().get(0).getEntryForIndex(0).getY(), 0.01f);

        // A vehicle without a battery (its statistics opened as the battery row opens them): the server's refusal is what the screen shows.
        open(evStatistics(101L));
        StartTest.waitFor(() -> "This vehicle is not electric".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent evStatistics(long vehicleId) {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.ixlevio.sensor.activities.EvStatisticsActivity")
                .putExtra("vehicle_id", vehicleId)
                .putExtra("vehicle_number", "KA05MN4321");
    }
}
