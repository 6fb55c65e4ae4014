package app.sensor.chart;

import android.graphics.Canvas;

import f4.o_2;

import h4.d_2;
import h4.f_2;
import h4.g_2;
import h4.h_2;

import Ye.l_2;

import Be.s_2;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public final class MultiLineLabelRenderer extends o_2 {
    public MultiLineLabelRenderer(h_2 viewPortHandler, Y3.h_2 xAxis, f_2 transformer) {
        super(viewPortHandler, xAxis, transformer);
    }

    /**
     * Draws at most two lines of a label, the second one text size lower. Any lines after the
     * second are dropped.
     */
    @Override
    protected void f(Canvas c, String formattedLabel, float x, float y, d_2 anchor, float angleDegrees) {
        // split on newlines and drop trailing empty lines
        List lines = (new l_2("\n")).d(formattedLabel, 0);
        List trimmedLines;
        trim:
        {
            if (!lines.isEmpty()) {
                ListIterator iterator = lines.listIterator(lines.size());

                // Walks back to the last non-empty line. nextIndex() + 1 is then its index plus
                // one, the number of lines kept: for ["a", "b", ""] that is 2.
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        trimmedLines = s_2.C0((Iterable) lines, iterator.nextIndex() + 1);
                        break trim;
                    }
                }
            }

            trimmedLines = s_2.k();
        }

        String[] parts = (String[]) ((Collection) trimmedLines).toArray(new String[0]);
        if (parts.length >= 1) {
            g_2.g(c, parts[0], x, y, this.e, anchor, angleDegrees);
        }
        if (parts.length >= 2) {
            g_2.g(c, parts[1], x, y + this.e.getTextSize(), this.e, anchor, angleDegrees);
        }

    }
}
