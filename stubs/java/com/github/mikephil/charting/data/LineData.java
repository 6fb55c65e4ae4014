package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart's LineData (the library is not on Maven Central). Only what the app calls. */
public class LineData extends ChartData<LineDataSet> {
    public LineData() {
    }

    public LineData(List<LineDataSet> dataSets) {
        super(dataSets);
    }
}
