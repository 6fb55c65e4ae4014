package app.sensor.chart;

import Z3.b_2;
import Z3.c_2;
import Z3.m_2;

import com.ixlevio.sensor.model.EvBatteryLevelGraphData;

import java.util.List;

public final class BatteryUsageBarDataSet extends b_2 {
    public BatteryUsageBarDataSet(List yVals, String label) {
        super(yVals, label);
    }

    /**
     * The color is looked up by the payload's getBarColor() value. A payload that is not
     * EvBatteryLevelGraphData, or a missing color, falls back to get(0).
     */
    @Override
    public int I(int index) {
        Object meta = ((c_2) this.C(index)).a();
        meta = meta instanceof EvBatteryLevelGraphData ? meta : null;
        if (meta != null) {
            EvBatteryLevelGraphData data = (EvBatteryLevelGraphData) meta;
            Integer colorValue = (Integer) this.a_5.get(data.getBarColor());
            if (colorValue != null) {
                return colorValue;
            }
        }

        Object fallback = this.a_5.get(0);
        return ((Number) fallback).intValue();
    }

    public int getBarColor(c_2 entry) {
        // Must call super: a is overridden below to route here, so this.a would recurse.
        return super.a(entry);
    }

    @Override
    public int a(m_2 entry) {
        return this.getBarColor((c_2) entry);
    }
}
