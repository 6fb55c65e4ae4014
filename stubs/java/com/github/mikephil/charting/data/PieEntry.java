package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's PieEntry (not on Maven Central): the value of one slice of a pie chart. */
public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(value);
    }

    /** The slice's name; these entries are made without one. */
    public String getLabel() {
        return null;
    }
}
