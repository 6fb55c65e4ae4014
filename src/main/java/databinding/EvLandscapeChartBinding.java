package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout ev_landscape_chart. */
public final class EvLandscapeChartBinding {
    private final LinearLayout root;
    public final View batteryUsageChart;
    public final View batteryUsageLegends;
    public final TextView speedTv;
    public final View batteryTempLegend;
    public final TextView speedTextNumber;
    public final TextView dateTv;
    public final MaterialButton backButton;

    private EvLandscapeChartBinding(LinearLayout root, View batteryUsageChart, View batteryUsageLegends, TextView speedTv, View batteryTempLegend, TextView speedTextNumber, TextView dateTv, MaterialButton backButton) {
        this.root = root;
        this.batteryUsageChart = batteryUsageChart;
        this.batteryUsageLegends = batteryUsageLegends;
        this.speedTv = speedTv;
        this.batteryTempLegend = batteryTempLegend;
        this.speedTextNumber = speedTextNumber;
        this.dateTv = dateTv;
        this.backButton = backButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EvLandscapeChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EvLandscapeChartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.ev_landscape_chart, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EvLandscapeChartBinding bind(View view) {
        return new EvLandscapeChartBinding((LinearLayout) view,
                view.findViewById(R.id.battery_usage_chart),
                view.findViewById(R.id.battery_usage_legends),
                view.findViewById(R.id.speed_tv),
                view.findViewById(R.id.battery_temp_legend),
                view.findViewById(R.id.speed_text_number),
                view.findViewById(R.id.date_tv),
                view.findViewById(R.id.back_button));
    }
}
