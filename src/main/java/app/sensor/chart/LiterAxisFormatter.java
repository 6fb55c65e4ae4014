/*
 * Appends " L" to the value's default float text, so 40 renders as "40.0 L".
 */
package app.sensor.chart;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import com.github.mikephil.charting.components.AxisBase;

public final class LiterAxisFormatter implements IAxisValueFormatter {
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return value + " L";
    }
}
