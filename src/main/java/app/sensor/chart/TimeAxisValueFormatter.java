package app.sensor.chart;

import a4.d_2;

import Y3.a_2;

import app.common.DateFormats;

import java.util.concurrent.TimeUnit;

public final class TimeAxisValueFormatter implements d_2 {
    @Override
    public String a(float value, a_2 axis) {
        // The value is truncated to long, then multiplied by 1000: 5 becomes 5000.
        String formatted = DateFormats.INSTANCE.getDateTimeCompact().format(Long.valueOf(TimeUnit.MILLISECONDS.toMicros((long) value)));
        return formatted;
    }
}
