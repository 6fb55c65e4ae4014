package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineScatterCandleRadarDataSet (the library is not on Maven
 * Central): the highlight styling of line and scatter series. Only what the app calls.
 */
public class LineScatterCandleRadarDataSet<T extends Entry> extends DataSet<T> {
    private int highLightColor;
    private boolean drawHorizontalHighlight = true;
    private boolean drawVerticalHighlight = true;
    private float[] highlightDash;

    public LineScatterCandleRadarDataSet(List<T> values, String label) {
        super(values, label);
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        this.drawHorizontalHighlight = enabled;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        this.drawVerticalHighlight = enabled;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        this.highlightDash = new float[]{lineLength, spaceLength, phase};
    }
}
