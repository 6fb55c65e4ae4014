package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout ev_statistics: the views the EV statistics screens use. */
public final class EvStatisticsBinding {
    private final LinearLayout root;
    public final LoadingSectionBinding loadingSection;
    public final BatteryStatusBinding batteryStatusSection;
    public final TextView disclaimerBanner;
    public final TopSectionBinding topSection;
    public final BatteryLevelSectionBinding batteryLevelSection;
    public final SpeedSectionBinding speedSection;
    public final BatteryTempSectionBinding batteryTempSection;
    public final ChargingSummarySectionBinding chargingSummarySection;

    private EvStatisticsBinding(LinearLayout root, LoadingSectionBinding loadingSection, BatteryStatusBinding batteryStatusSection, TextView disclaimerBanner, TopSectionBinding topSection, BatteryLevelSectionBinding batteryLevelSection, SpeedSectionBinding speedSection, BatteryTempSectionBinding batteryTempSection, ChargingSummarySectionBinding chargingSummarySection) {
        this.root = root;
        this.loadingSection = loadingSection;
        this.batteryStatusSection = batteryStatusSection;
        this.disclaimerBanner = disclaimerBanner;
        this.topSection = topSection;
        this.batteryLevelSection = batteryLevelSection;
        this.speedSection = speedSection;
        this.batteryTempSection = batteryTempSection;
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
                LoadingSectionBinding.bind(view.findViewById(R.id.loading_section)),
                BatteryStatusBinding.bind(view.findViewById(R.id.battery_status_section)),
                view.findViewById(R.id.disclaimer_banner),
                TopSectionBinding.bind(view.findViewById(R.id.top_section)),
                BatteryLevelSectionBinding.bind(view.findViewById(R.id.battery_level_section)),
                SpeedSectionBinding.bind(view.findViewById(R.id.speed_section)),
                BatteryTempSectionBinding.bind(view.findViewById(R.id.battery_temp_section)),
                ChargingSummarySectionBinding.bind(view.findViewById(R.id.charging_summary_section)));
    }
}
