package app.ui.widgets;

import Y3.g_2;

import android.content.Context;
import android.widget.TextView;

import app.image.ResourceIds;

public class ChartValueMarkerView extends g_2 {
    private TextView valueText = (TextView) this.findViewById(ResourceIds.tv_marker_value);

    @Override
    public void b(Z3.m_2 e, b4.d_2 highlight) {
        this.valueText.setText(h4.g_2.h(e.c(), 0, true) + "");
        super.b(e, highlight);
    }

    @Override
    public h4.d_2 getOffset() {
        return new h4.d_2((float) ( -(this.getWidth() / 2)), (float)( -this.getHeight()));
    }

    public ChartValueMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
