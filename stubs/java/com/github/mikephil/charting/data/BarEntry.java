package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's BarEntry (the library is not on Maven Central). Only what the app calls. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
