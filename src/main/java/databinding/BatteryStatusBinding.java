package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDynamicBatteryIndicator;

/** View binding of layout battery_status: the views the EV statistics screens use. */
public final class BatteryStatusBinding {
    private final LinearLayout root;
    public final View socBackground;
    public final View batteryIndicator;
    public final LocoDynamicBatteryIndicator batteryGauge;
    public final TextView socText;
    public final TextView rangeText;
    public final View chargeStateBg;
    public final ImageView chargeIcon;
    public final TextView chargeStateText;
    public final TextView timeToFillText;
    public final TextView startTimeText;
    public final TextView temperatureTitle;
    public final TextView temperatureValue;
    public final TextView cycleCount;
    public final TextView distanceText;
    public final TextView energyText;

    private BatteryStatusBinding(LinearLayout root, View socBackground, View batteryIndicator, LocoDynamicBatteryIndicator batteryGauge, TextView socText, TextView rangeText, View chargeStateBg, ImageView chargeIcon, TextView chargeStateText, TextView timeToFillText, TextView startTimeText, TextView temperatureTitle, TextView temperatureValue, TextView cycleCount, TextView distanceText, TextView energyText) {
        this.root = root;
        this.socBackground = socBackground;
        this.batteryIndicator = batteryIndicator;
        this.batteryGauge = batteryGauge;
        this.socText = socText;
        this.rangeText = rangeText;
        this.chargeStateBg = chargeStateBg;
        this.chargeIcon = chargeIcon;
        this.chargeStateText = chargeStateText;
        this.timeToFillText = timeToFillText;
        this.startTimeText = startTimeText;
        this.temperatureTitle = temperatureTitle;
        this.temperatureValue = temperatureValue;
        this.cycleCount = cycleCount;
        this.distanceText = distanceText;
        this.energyText = energyText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BatteryStatusBinding bind(View view) {
        return new BatteryStatusBinding((LinearLayout) view,
                view.findViewById(R.id.soc_background),
                view.findViewById(R.id.battery_indicator),
                view.findViewById(R.id.battery_gauge),
                view.findViewById(R.id.soc_text),
                view.findViewById(R.id.range_text),
                view.findViewById(R.id.charge_state_bg),
                view.findViewById(R.id.charge_icon),
                view.findViewById(R.id.charge_state_text),
                view.findViewById(R.id.time_to_fill_text),
                view.findViewById(R.id.start_time_text),
                view.findViewById(R.id.temperature_title),
                view.findViewById(R.id.temperature_value),
                view.findViewById(R.id.cycle_count),
                view.findViewById(R.id.distance_text),
                view.findViewById(R.id.energy_text));
    }
}
