package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's ScatterData (the library is not on Maven Central). Only what the app calls. */
public class ScatterData extends ChartData<ScatterDataSet> {
}
