/*
 * X-axis renderer that draws labels containing newlines as at most two stacked lines. drawLabel
 * splits the text on newlines and drops trailing empty lines. It draws the first line at the usual
 * position and the second one text size lower; any further lines are not drawn.
 */
package app.sensor.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.renderer.XAxisRenderer;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import kotlin.text.Regex;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public final class MultiLineLabelRenderer extends XAxisRenderer {
    public MultiLineLabelRenderer(ViewPortHandler viewPortHandler, com.github.mikephil.charting.components.XAxis xAxis, Transformer transformer) {
        super(viewPortHandler, xAxis, transformer);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        // split on newlines and drop trailing empty lines
        List lines = (new Regex("\n")).split(formattedLabel, 0);
        List trimmedLines;
        trim:
        {
            // Walks backwards to the last non-empty line and keeps everything up to it. For
            // "12:00\nMon\n" the parts are "12:00", "Mon" and ""; the walk stops at "Mon",
            // nextIndex() is 1, and take keeps 2 lines.
            if (!lines.isEmpty()) {
                ListIterator iterator = lines.listIterator(lines.size());

                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        trimmedLines = CollectionsKt.take((Iterable) lines, iterator.nextIndex() + 1);
                        break trim;
                    }
                }
            }

            // Reached when every part is empty, as with an empty label, so nothing is drawn.
            trimmedLines = CollectionsKt.emptyList();
        }

        String[] parts = (String[]) ((Collection) trimmedLines).toArray(new String[0]);
        if (parts.length >= 1) {
            Utils.drawXAxisValue(c, parts[0], x, y, this.mAxisLabelPaint, anchor, angleDegrees);
        }
        if (parts.length >= 2) {
            // The second line reuses the same anchor and angle, shifted down by the paint's text
            // size.
            Utils.drawXAxisValue(c, parts[1], x, y + this.mAxisLabelPaint.getTextSize(), this.mAxisLabelPaint, anchor, angleDegrees);
        }

    }
}
