package app.sensor.chart;

import android.content.Context;

import a4.f_2;

import Z3.m_2;

import h4.h_2;

import app.image.AppResourceIds;

public final class ContextValueFormatter implements f_2 {
    private final Context context;

    public ContextValueFormatter(Context context) {
        this.context = context;
    }

    @Override
    public String a(float value, m_2 entry, int dataSetIndex, h_2 viewPortHandler) {
        // String.valueOf keeps the float form, so the template receives 3 as "3.0".
        String formatted = this.context.getString(AppResourceIds.VALUE_WITH_UNIT, String.valueOf(value));
        return formatted;
    }
}
