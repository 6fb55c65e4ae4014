package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout ev_landscape_chart: the views the EV statistics screens use. */
public final class EvLandscapeChartBinding {
    private final LinearLayout root;
    public final MaterialButton backButton;
    public final TextView dateTv;
    public final CombinedChart batteryUsageChart;
    public final LinearLayout batteryUsageLegends;
    public final EvLegendItemBinding batteryLevelLegend;
    public final EvLegendItemBinding batteryChargedLegend;
    public final EvLegendItemBinding batteryChargingLegend;
    public final EvLegendItemBinding batteryDrivingLegend;
    public final EvLegendItemBinding batteryTempLegend;
    public final TextView speedTextNumber;
    public final TextView speedTv;

    private EvLandscapeChartBinding(LinearLayout root, MaterialButton backButton, TextView dateTv, CombinedChart batteryUsageChart, LinearLayout batteryUsageLegends, EvLegendItemBinding batteryLevelLegend, EvLegendItemBinding batteryChargedLegend, EvLegendItemBinding batteryChargingLegend, EvLegendItemBinding batteryDrivingLegend, EvLegendItemBinding batteryTempLegend, TextView speedTextNumber, TextView speedTv) {
        this.root = root;
        this.backButton = backButton;
        this.dateTv = dateTv;
        this.batteryUsageChart = batteryUsageChart;
        this.batteryUsageLegends = batteryUsageLegends;
        this.batteryLevelLegend = batteryLevelLegend;
        this.batteryChargedLegend = batteryChargedLegend;
        this.batteryChargingLegend = batteryChargingLegend;
        this.batteryDrivingLegend = batteryDrivingLegend;
        this.batteryTempLegend = batteryTempLegend;
        this.speedTextNumber = speedTextNumber;
        this.speedTv = speedTv;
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
                view.findViewById(R.id.back_button),
                view.findViewById(R.id.date_tv),
                view.findViewById(R.id.battery_usage_chart),
                view.findViewById(R.id.battery_usage_legends),
                EvLegendItemBinding.bind(view.findViewById(R.id.battery_level_legend)),
                EvLegendItemBinding.bind(view.findViewById(R.id.battery_charged_legend)),
                EvLegendItemBinding.bind(view.findViewById(R.id.battery_charging_legend)),
                EvLegendItemBinding.bind(view.findViewById(R.id.battery_driving_legend)),
                EvLegendItemBinding.bind(view.findViewById(R.id.battery_temp_legend)),
                view.findViewById(R.id.speed_text_number),
                view.findViewById(R.id.speed_tv));
    }
}
