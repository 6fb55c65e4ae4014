package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's CombinedData (the library is not on Maven Central): line, bar and
 * scatter data shown on one chart. Only what the app calls.
 */
public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private LineData lineData;
    private BarData barData;
    private ScatterData scatterData;

    public void setData(LineData data) {
        this.lineData = data;
        refresh();
    }

    public void setData(BarData data) {
        this.barData = data;
        refresh();
    }

    public void setData(ScatterData data) {
        this.scatterData = data;
        refresh();
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    public ScatterData getScatterData() {
        return scatterData;
    }

    private void refresh() {
        mDataSets.clear();
        List<ChartData<?>> all = new ArrayList<>();
        if (lineData != null) all.add(lineData);
        if (barData != null) all.add(barData);
        if (scatterData != null) all.add(scatterData);
        for (ChartData<?> data : all) mDataSets.addAll(data.getDataSets());
    }
}
