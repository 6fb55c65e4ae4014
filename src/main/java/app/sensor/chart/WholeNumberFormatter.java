/*
 * Formats data values without a trailing ".0" when they are whole: 3.0 becomes "3", while 2.5
 * stays "2.5".
 */
package app.sensor.chart;

import com.github.mikephil.charting.formatter.IValueFormatter;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.utils.ViewPortHandler;

public final class WholeNumberFormatter implements IValueFormatter {
    private final String formatWhole(float value) {
        // value % 1 is zero only for whole floats, and the int cast then drops the decimal part
        // from the text.
        return value % 1 == 0.0F ? String.valueOf((int) value) : String.valueOf(value);
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return this.formatWhole(value);
    }
}
