package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDynamicBatteryIndicator;

/** View binding of layout ev_statistics. */
public final class EvStatisticsBinding {
    private final LinearLayout root;
    public final BatteryTempSectionBinding batteryTempSection;
    public final TopSectionBinding topSection;
    public final BatteryLevelSectionBinding batteryLevelSection;
    public final BatteryStatusSectionBinding batteryStatusSection;
    public final LoadingSectionBinding loadingSection;
    public final View disclaimerBanner;
    public final SpeedSectionBinding speedSection;
    public final TextView rangeText;
    public final View socBackground;
    public final View batteryIndicator;
    public final LocoDynamicBatteryIndicator batteryGauge;
    public final TextView socText;
    public final ChargingSummarySectionBinding chargingSummarySection;

    private EvStatisticsBinding(LinearLayout root, BatteryTempSectionBinding batteryTempSection, TopSectionBinding topSection, BatteryLevelSectionBinding batteryLevelSection, BatteryStatusSectionBinding batteryStatusSection, LoadingSectionBinding loadingSection, View disclaimerBanner, SpeedSectionBinding speedSection, TextView rangeText, View socBackground, View batteryIndicator, LocoDynamicBatteryIndicator batteryGauge, TextView socText, ChargingSummarySectionBinding chargingSummarySection) {
        this.root = root;
        this.batteryTempSection = batteryTempSection;
        this.topSection = topSection;
        this.batteryLevelSection = batteryLevelSection;
        this.batteryStatusSection = batteryStatusSection;
        this.loadingSection = loadingSection;
        this.disclaimerBanner = disclaimerBanner;
        this.speedSection = speedSection;
        this.rangeText = rangeText;
        this.socBackground = socBackground;
        this.batteryIndicator = batteryIndicator;
        this.batteryGauge = batteryGauge;
        this.socText = socText;
        this.chargingSummarySection = chargingSummarySection;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EvStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EvStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.ev_statistics, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EvStatisticsBinding bind(View view) {
        return new EvStatisticsBinding((LinearLayout) view,
                BatteryTempSectionBinding.bind(view.findViewById(R.id.battery_temp_section)),
                TopSectionBinding.bind(view.findViewById(R.id.top_section)),
                BatteryLevelSectionBinding.bind(view.findViewById(R.id.battery_level_section)),
                BatteryStatusSectionBinding.bind(view.findViewById(R.id.battery_status_section)),
                LoadingSectionBinding.bind(view.findViewById(R.id.loading_section)),
                view.findViewById(R.id.disclaimer_banner),
                SpeedSectionBinding.bind(view.findViewById(R.id.speed_section)),
                view.findViewById(R.id.range_text),
                view.findViewById(R.id.soc_background),
                view.findViewById(R.id.battery_indicator),
                view.findViewById(R.id.battery_gauge),
                view.findViewById(R.id.soc_text),
                ChargingSummarySectionBinding.bind(view.findViewById(R.id.charging_summary_section)));
    }
}
