package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineDataSet (with its LineRadarDataSet part; the library is not on
 * Maven Central): a line series with its width, fill and point circles. Only what the app calls.
 */
public class LineDataSet extends LineScatterCandleRadarDataSet<Entry> {
    private float lineWidth = 2.5f;
    private boolean drawFilled;
    private int fillColor;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private int circleColor;
    private float circleRadius = 8f;
    private float[] lineDash;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        this.lineDash = new float[]{lineLength, spaceLength, phase};
    }
}
