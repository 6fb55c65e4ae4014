package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's BarData (the library is not on Maven Central): bar series with the
 * bar width, grouped side by side on request. Only what the app calls.
 */
public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;
    private float groupStart = Float.NaN;
    private float groupSpace;
    private float barSpace;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        this.barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** Places the sets' bars side by side in groups from fromX, one group per x. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        this.groupStart = fromX;
        this.groupSpace = groupSpace;
        this.barSpace = barSpace;
    }

    /** Where the bar of the set at setIndex for the entry at x is drawn. */
    public float barX(int setIndex, float x) {
        if (Float.isNaN(groupStart)) return x;
        float group = getDataSetCount() * (barWidth + barSpace) + groupSpace;
        return groupStart + x * group + setIndex * (barWidth + barSpace) + barWidth / 2;
    }
}
