package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import app.inputreport.InputReportListData;
import app.reports.config.ListState;
import app.sensor.chart.FuelEventType;
import app.sensor.chart.SensorChartBuilder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.ixlevio.reports.input.InputRequestResponseData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sensor charts: what the chart builder puts on a chart from the readings it is given. */
@RunWith(RobolectricTestRunner.class)
public class SensorChartTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SensorChartBuilder builder = new SensorChartBuilder();

    @Test
    public void fuelChartShowsTheLevelLineAndTheRefuelAndTheftPointsWithHeadroom() {
        CombinedChart chart = new CombinedChart(context);
        List<Entry> level = new ArrayList<>(List.of(new Entry(0f, 150f), new Entry(1800f, 146f), new Entry(3600f, 180f)));
        List<Entry> refuels = new ArrayList<>(List.of(new Entry(3600f, 180f)));

        builder.drawFuelChart(context, level, refuels, new ArrayList<>(), Map.of(), chart);

        CombinedData data = chart.getData();
        assertEquals(FuelEventType.FUEL.getLabel(), data.getLineData().getDataSets().get(0).getLabel());
        assertEquals(3, data.getLineData().getDataSets().get(0).getEntryCount());
        // no theft readings: only the refuel points are drawn
        assertEquals(1, data.getScatterData().getDataSetCount());
        assertEquals(FuelEventType.REFUEL.getLabel(), data.getScatterData().getDataSets().get(0).getLabel());
        assertEquals(270f, chart.getAxisLeft().maximumOr(0f), 0.01f);
        assertEquals("150.0 L", chart.getAxisLeft().labelOf(150f));
    }

    @Test
    public void inputReportBarsAddUpEachInputsOnTimeAndSkipOpenPeriods() {
        BarChart chart = new BarChart(context);
        Map<String, ListState> byKey = new HashMap<>();
        byKey.put("Door", listOf(period(0L, 3_600_000L), period(7_200_000L, 14_400_000L), period(20_000_000L, null)));
        byKey.put("AC", listOf(period(0L, 3_600_000L)));

        builder.drawInputReportBarChart(context, chart, (Map) byKey, List.of("Door", "AC"), null);

        BarData data = chart.getData();
        assertEquals(3f, data.getDataSets().get(0).getEntryForIndex(0).getY(), 0.01f);
        assertEquals(1f, data.getDataSets().get(0).getEntryForIndex(1).getY(), 0.01f);
        assertEquals("AC", chart.getXAxis().labelOf(1f));
        assertEquals("", chart.getXAxis().labelOf(5f));
    }

    @Test
    public void inputReportWithoutInputsClearsTheChart() {
        BarChart chart = new BarChart(context);
        chart.setData(new BarData());

        builder.drawInputReportBarChart(context, chart, new HashMap<>(), List.of(), null);

        assertNull(chart.getData());
    }

    private static InputRequestResponseData period(Long start, Long end) {
        InputRequestResponseData d = new InputRequestResponseData();
        d.setStartTime(start);
        d.setEndTime(end);
        return d;
    }

    private static ListState listOf(InputRequestResponseData... items) {
        InputReportListData state = new InputReportListData();
        state.setItems(new ArrayList<>(List.of(items)));
        return state;
    }
}
