package com.github.mikephil.charting.utils;

/** Stand-in for MPAndroidChart's ViewPortHandler (the drawing area of a chart and its zoom limits) (the library is not on Maven Central). Only what the app calls. */
public class ViewPortHandler {
    private float maxScaleX = Float.MAX_VALUE;

    public void setMaximumScaleX(float scale) {
        this.maxScaleX = scale;
    }

    /** Fits the chart to its bounds; the stand-in never zooms, so nothing is to reset. */
    public void fitScreen() {
    }
}
