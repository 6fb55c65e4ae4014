package com.github.mikephil.charting.utils;

/** Stand-in for MPAndroidChart's ViewPortHandler (the drawing area of a chart); passed, not used. */
public class ViewPortHandler {
}
