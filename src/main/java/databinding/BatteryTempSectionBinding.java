package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.ixlevio.R;

/** View binding of layout battery_temp_section_databinding: the views the EV statistics screens use. */
public final class BatteryTempSectionBinding {
    private final LinearLayout root;
    public final TextView titleText;
    public final TextView dateRangeText;
    public final LegendTabBinding tabOne;
    public final LegendTabBinding tabTwo;
    public final LegendTabBinding tabThree;
    public final LegendTabBinding tabFour;
    public final LegendTabBinding tabFive;
    public final View cardTop;
    public final CombinedChart chartView;
    public final TextView speedText;
    public final TextView summaryText;
    public final View tapTarget;
    public final View cardBottom;
    public final ComposeView composeView;

    private BatteryTempSectionBinding(LinearLayout root, TextView titleText, TextView dateRangeText, LegendTabBinding tabOne, LegendTabBinding tabTwo, LegendTabBinding tabThree, LegendTabBinding tabFour, LegendTabBinding tabFive, View cardTop, CombinedChart chartView, TextView speedText, TextView summaryText, View tapTarget, View cardBottom, ComposeView composeView) {
        this.root = root;
        this.titleText = titleText;
        this.dateRangeText = dateRangeText;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
        this.tabFive = tabFive;
        this.cardTop = cardTop;
        this.chartView = chartView;
        this.speedText = speedText;
        this.summaryText = summaryText;
        this.tapTarget = tapTarget;
        this.cardBottom = cardBottom;
        this.composeView = composeView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BatteryTempSectionBinding bind(View view) {
        return new BatteryTempSectionBinding((LinearLayout) view,
                view.findViewById(R.id.title_text),
                view.findViewById(R.id.date_range_text),
                LegendTabBinding.bind(view.findViewById(R.id.tab_one)),
                LegendTabBinding.bind(view.findViewById(R.id.tab_two)),
                LegendTabBinding.bind(view.findViewById(R.id.tab_three)),
                LegendTabBinding.bind(view.findViewById(R.id.tab_four)),
                LegendTabBinding.bind(view.findViewById(R.id.tab_five)),
                view.findViewById(R.id.card_top),
                view.findViewById(R.id.chart_view),
                view.findViewById(R.id.speed_text),
                view.findViewById(R.id.summary_text),
                view.findViewById(R.id.tap_target),
                view.findViewById(R.id.card_bottom),
                view.findViewById(R.id.compose_view));
    }
}
