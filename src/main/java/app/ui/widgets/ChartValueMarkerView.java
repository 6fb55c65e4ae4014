/*
 * Chart marker that shows the highlighted entry's y value, rounded to a whole number with
 * thousands separators, centred horizontally above the point.
 */
package app.ui.widgets;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import android.content.Context;
import android.widget.TextView;

import app.image.ResourceIds;

public class ChartValueMarkerView extends MarkerView {
    /**
     * Found during field initialisation, which runs after the MarkerView constructor has inflated
     * layoutResource.
     */
    private TextView valueText = (TextView) this.findViewById(ResourceIds.tv_marker_value);

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        this.valueText.setText(Utils.formatNumber(e.getY(), 0, true) + "");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Uses integer division, so a 121-pixel-wide marker gives x = -60; y lifts the marker's
        // full height above the point.
        return new MPPointF((float) ( -(this.getWidth() / 2)), (float)( -this.getHeight()));
    }

    public ChartValueMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
