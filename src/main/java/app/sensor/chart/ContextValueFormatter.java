/*
 * Formats chart values by inserting String.valueOf(value) into the VALUE_WITH_UNIT string
 * resource, so 12.5 passes "12.5" to the template.
 */
package app.sensor.chart;

import android.content.Context;

import com.github.mikephil.charting.formatter.IValueFormatter;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.utils.ViewPortHandler;

import app.image.AppResourceIds;

public final class ContextValueFormatter implements IValueFormatter {
    private final Context context;

    public ContextValueFormatter(Context context) {
        this.context = context;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The entry, data set index and view port are ignored; only the raw value reaches the
        // template.
        return this.context.getString(AppResourceIds.VALUE_WITH_UNIT, String.valueOf(value));
    }
}
