package app.sensor.chart;

import a4.d_2;

import Y3.a_2;

import java.util.List;

public final class LabelAxisFormatter implements d_2 {
    private final List labels;

    public LabelAxisFormatter(List labels) {
        this.labels = labels;
    }

    /**
     * The value is truncated to an index, so 2.7 reads position 2. A null or empty list, an
     * out-of-range index or a null label all give "".
     */
    @Override
    public String a(float value, a_2 axis) {
        List labelList = this.labels;
        if (!(labelList == null || labelList.isEmpty())) {
            String label;
            try {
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
