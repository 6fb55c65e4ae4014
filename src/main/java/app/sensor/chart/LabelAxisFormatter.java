/*
 * Axis formatter that treats each axis value as an index into a label list and returns an empty
 * string whenever no usable label exists.
 */
package app.sensor.chart;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.List;

public final class LabelAxisFormatter implements IAxisValueFormatter {
    private final List labels;

    public LabelAxisFormatter(List labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        List labelList = this.labels;
        // A null or empty list gives "" without indexing.
        if (!(labelList == null || labelList.isEmpty())) {
            String label;
            try {
                // The int cast truncates toward zero: 2.9 reads index 2, -0.5 reads index 0, and
                // -1.5 reads index -1, which throws and becomes "".
                label = (String) this.labels.get((int) value);
                if (label == null) {
                    label = "";
                }
            } catch (IndexOutOfBoundsException e) {
                label = "";
            }

            return label;
        }

        return "";
    }
}
