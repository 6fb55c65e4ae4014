package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's Chart (the library is not on Maven Central): a view that keeps the
 * data it is given and draws it plainly: lines, points and bars in their series' colours, or the
 * no-data text. Only what the app calls.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private IMarker marker;
    private OnChartValueSelectedListener selectionListener;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private float extraLeft;
    private float extraRight;
    private float extraBottom;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data: the chart shows its no-data text. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return selectionListener;
    }

    /** Selects the entry at x in data set dataSetIndex and tells the listener; with none there, clears the selection. */
    public void highlightValue(float x, int dataSetIndex) {
        Entry found = null;
        if (mData != null && dataSetIndex >= 0 && dataSetIndex < mData.getDataSetCount()) {
            DataSet<? extends Entry> set = mData.getDataSets().get(dataSetIndex);
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (set.getEntryForIndex(i).getX() == x) found = set.getEntryForIndex(i);
            }
        }
        if (selectionListener == null) return;
        if (found == null) selectionListener.onNothingSelected();
        else selectionListener.onValueSelected(found, new com.github.mikephil.charting.highlight.Highlight(x, found.getY(), dataSetIndex));
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setExtraLeftOffset(float offset) {
        this.extraLeft = offset;
    }

    public void setExtraRightOffset(float offset) {
        this.extraRight = offset;
    }

    public void setExtraBottomOffset(float offset) {
        this.extraBottom = offset;
    }

    /** Shown at once: the stand-in does not animate. */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            paint.setColor(0xFF000000);
            paint.setTextSize(32f);
            canvas.drawText(noDataText, 16f, getHeight() / 2f, paint);
            return;
        }
        float xMin = mData.getXMin(), xMax = mData.getXMax(), yMax = Math.max(mData.getYMax(), 0f);
        float w = getWidth(), h = getHeight();
        float xRange = xMax > xMin ? xMax - xMin : 1f, yRange = yMax > 0 ? yMax : 1f;
        int setIndex = 0;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            float prevX = Float.NaN, prevY = Float.NaN;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float ex = mData instanceof BarData ? ((BarData) mData).barX(setIndex, e.getX()) : e.getX();
                float px = (ex - xMin) / xRange * w, py = h - e.getY() / yRange * h;
                paint.setColor(set.getColor(i));
                if (set instanceof BarDataSet) {
                    canvas.drawRect(px - 4f, py, px + 4f, h, paint);
                } else if (set instanceof ScatterDataSet) {
                    canvas.drawCircle(px, py, ((ScatterDataSet) set).getScatterShapeSize() / 2, paint);
                } else if (set instanceof LineDataSet && !Float.isNaN(prevX)) {
                    paint.setStrokeWidth(((LineDataSet) set).getLineWidth());
                    canvas.drawLine(prevX, prevY, px, py, paint);
                }
                prevX = px;
                prevY = py;
            }
            setIndex++;
        }
    }
}
