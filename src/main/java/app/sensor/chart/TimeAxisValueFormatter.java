/*
 * Formats time axis values with the shared compact date-time format; the float is truncated to a
 * long and passed through TimeUnit.MILLISECONDS.toMicros before formatting.
 */
package app.sensor.chart;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import com.github.mikephil.charting.components.AxisBase;

import app.common.DateFormats;

import java.util.concurrent.TimeUnit;

public final class TimeAxisValueFormatter implements IAxisValueFormatter {
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return DateFormats.INSTANCE.getDateTimeCompact().format(Long.valueOf(TimeUnit.MILLISECONDS.toMicros((long) value)));
    }
}
