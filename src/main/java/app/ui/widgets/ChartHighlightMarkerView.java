/*
 * Chart marker drawn as a speech-bubble box with a 15-pixel pointer aimed at the highlighted
 * point. getOffsetForDrawingAtPoint decides whether the box sits below or above the point and
 * whether it hangs left, centred or right of it. draw builds the outline by the same rules so the
 * pointer tip lands on the point, then paints the marker's own layout inside it. refreshContent
 * fills the text views from the entry and from a map of entries to millisecond timestamps, and
 * redraws the chart when the highlighted data set changes.
 */
package app.ui.widgets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.components.MarkerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.TextView;

import app.image.AppResourceIds;
import app.image.LayoutIds;
import app.image.ResourceIds;

import app.common.DateFormats;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util.ThemeColors;

public final class ChartHighlightMarkerView extends MarkerView {
    /**
     * Looked up with the highlighted Entry as key; values are read as Long.
     */
    private final Map eventMap;
    /**
     * Data set index of the current highlight; lastHighlightIndex holds the one the chart was last
     * redrawn for.
     */
    private int highlightIndex;
    private int lastHighlightIndex;

    public static final ChartHighlightMarkerView.Companion Companion = new ChartHighlightMarkerView.Companion((DefaultConstructorMarker)null);

    public static final int MAX_ENTRY_COUNT;

    static {
        MAX_ENTRY_COUNT = 8;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // The border is a 4-pixel stroke in the theme's primary colour with round joins, drawn
        // over a white fill.
        Paint triangleBorderPaint = new Paint();
        Paint triangleFillPaint = new Paint();
        triangleBorderPaint.setStrokeWidth(4);
        triangleBorderPaint.setStyle(Paint.Style.STROKE);
        triangleBorderPaint.setStrokeJoin(Paint.Join.ROUND);
        triangleBorderPaint.setColor(ThemeColors.INSTANCE.getPrimaryColor());
        triangleFillPaint.setStyle(Paint.Style.FILL);
        triangleFillPaint.setColor(Color.WHITE);
        View marker = this.getChartView();
        float width = (float) this.getWidth();
        float height = (float) this.getHeight();
        MPPointF offset = this.getOffsetForDrawingAtPoint(posX, posY);
        Path path;
        int saveId = canvas.save();
        // Same test as getOffsetForDrawingAtPoint: with no room above, the box goes below the
        // point and the pointer sits on its top edge. For example, height 80 and posY 50 give 50
        // <= 95, so the box top is at posY + 15 and the tip at posY.
        if (posY <= height + 15) {
            path = new Path();
            path.moveTo(0.0F, 0.0F);

            // The pointer follows the horizontal case in getOffsetForDrawingAtPoint (right corner,
            // centre with 7 px on each side, or left corner), so after the offset the tip's x
            // equals posX.
            if (posX > marker.getWidth() - width) {
                path.lineTo(width - 15, 0.0F);
                path.lineTo(width, -15);
                path.lineTo(width, 0.0F);
            } else if (posX > width / 2) {
                path.lineTo(width / 2 - 7, 0.0F);
                path.lineTo(width / 2, -15);
                path.lineTo(width / 2 + 7, 0.0F);
            } else {
                path.lineTo(0.0F, -15);
                path.lineTo(15, 0.0F);
            }

            path.lineTo(width, 0.0F);
            path.lineTo(width, height);
            path.lineTo(0.0F, height);
            path.lineTo(0.0F, 0.0F);
            path.offset(posX + offset.x, posY + offset.y);
        } else {
            path = new Path();
            path.moveTo(0.0F, 0.0F);
            path.lineTo(0.0F + width, 0.0F);
            path.lineTo(0.0F + width, height);

            if (posX > marker.getWidth() - width) {
                path.lineTo(width, height + 15 - 0.0F);
                path.lineTo(width - 15, height);
                path.lineTo(0.0F, height);
            } else if (posX > width / 2) {
                path.lineTo(width / 2 + 7, height);
                path.lineTo(width / 2, height + 15 - 0.0F);
                path.lineTo(width / 2 - 7, height);
                path.lineTo(0.0F, height);
            } else {
                path.lineTo(15, height);
                path.lineTo(0.0F, height + 15 - 0.0F);
                path.lineTo(0.0F, height);
            }

            path.lineTo(0.0F, 0.0F);
            path.offset(posX + offset.x, posY + offset.y);
        }
        // The fill is drawn before the border so the stroke stays visible on top.
        canvas.drawPath(path, triangleFillPaint);
        canvas.drawPath(path, triangleBorderPaint);
        // Moves the canvas to the box's top-left corner for the marker layout; restoreToCount
        // undoes this along with anything else saved after saveId.
        canvas.translate(posX + offset.x, posY + offset.y);
        this.draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Stored even when e is null, while lastHighlightIndex changes only inside the non-null
        // branch.
        this.highlightIndex = highlight.getDataSetIndex();
        if (e != null) {
            float Y = e.getY();
            String pointedAt = e.getData() + " : " + Y;
            String res = getContext().getString(AppResourceIds.chartPointMarker, pointedAt);
            Long date = (Long) this.eventMap.get(e);
            ((TextView)this.findViewById(ResourceIds.tv_marker_id)).setText(res);
            // When the entry has no mapped date, the timestamp view keeps its previous text.
            if (date != null) {
                long unixSeconds = TimeUnit.MILLISECONDS.toMicros(date);
                TextView timestampTV = (TextView) this.findViewById(ResourceIds.tv_marker_timestamp);
                if (timestampTV != null) {
                    timestampTV.setText((CharSequence)DateFormats.INSTANCE.getDateTimeCompact().format(unixSeconds));
                }
            }

            // The whole chart is redrawn only when the highlight moves to another data set;
            // lastHighlightIndex starts at -1, so the first highlight always redraws.
            if (this.lastHighlightIndex != this.highlightIndex) {
                this.getChartView().invalidate();
                this.lastHighlightIndex = this.highlightIndex;
            }
        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = this.getOffset();
        View marker = this.getChartView();
        float width = (float) this.getWidth();
        float height = (float) this.getHeight();
        // The box goes 15 px below the point, or above it by its height plus 15 px for the pointer
        // and 4 px more; with height 80 that gives -99.
        if (posY <= height + 15) {
            offset.y = 15;
        } else {
            offset.y = -height - 15 - 4;
        }

        // The box is right-aligned near the right edge, centred when there is room on the left,
        // and otherwise left-aligned at the point. For example, width 200 on a 1000-wide chart:
        // posX 950 gives -200, 500 gives -100 and 60 gives 0.
        if (posX > marker.getWidth() - width) {
            offset.x = -width;
        } else if (posX > width / 2) {
            offset.x = -(width / 2);
        } else {
            offset.x = 0.0F;
        }
        return offset;
    }


    public ChartHighlightMarkerView(Context context, Map allEventMap) {
        super(context, LayoutIds.layout_chart_highlight_marker);
        this.eventMap = allEventMap;
        this.lastHighlightIndex = -1;
    }
}
