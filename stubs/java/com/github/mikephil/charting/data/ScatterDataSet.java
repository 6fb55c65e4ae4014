package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's ScatterDataSet (the library is not on Maven Central): points drawn
 * as shapes. Only what the app calls.
 */
public class ScatterDataSet extends LineScatterCandleRadarDataSet<Entry> {
    private ScatterChart.ScatterShape shape = ScatterChart.ScatterShape.CIRCLE;
    private float shapeSize = 15f;
    private float holeRadius;
    private int holeColor;

    public ScatterDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        this.shape = shape;
    }

    public void setScatterShapeSize(float size) {
        this.shapeSize = size;
    }

    public float getScatterShapeSize() {
        return shapeSize;
    }

    public void setScatterShapeHoleRadius(float radius) {
        this.holeRadius = radius;
    }

    public void setScatterShapeHoleColor(int color) {
        this.holeColor = color;
    }
}
