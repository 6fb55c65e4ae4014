package app.sensor.chart;

import a4.f_2;

import Z3.m_2;

import h4.h_2;

public final class WholeNumberFormatter implements f_2 {
    private final String formatWhole(float value) {
        // Whole values drop the decimal: 3.0 gives "3", while 2.5 stays "2.5".
        return value % 1 == 0.0F ? String.valueOf((int) value) : String.valueOf(value);
    }

    @Override
    public String a(float value, m_2 entry, int dataSetIndex, h_2 viewPortHandler) {
        return this.formatWhole(value);
    }
}
