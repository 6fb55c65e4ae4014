package com.github.mikephil.charting.utils;

/** Stand-in for MPAndroidChart's Transformer (maps values to pixels for one axis) (the library is not on Maven Central). Only what the app calls. */
public class Transformer {
    private final ViewPortHandler viewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }
}
