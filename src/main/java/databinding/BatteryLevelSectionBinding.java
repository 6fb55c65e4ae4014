package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixlevio.R;

/** View binding of layout battery_level_section_databinding. */
public final class BatteryLevelSectionBinding {
    private final LinearLayout root;
    public final LinearLayout chartView;
    public final View tapTarget;
    public final MaterialCardView cardTop;
    public final MaterialCardView cardBottom;
    public final ComposeViewBinding composeView;

    private BatteryLevelSectionBinding(LinearLayout root, LinearLayout chartView, View tapTarget, MaterialCardView cardTop, MaterialCardView cardBottom, ComposeViewBinding composeView) {
        this.root = root;
        this.chartView = chartView;
        this.tapTarget = tapTarget;
        this.cardTop = cardTop;
        this.cardBottom = cardBottom;
        this.composeView = composeView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BatteryLevelSectionBinding bind(View view) {
        return new BatteryLevelSectionBinding((LinearLayout) view,
                view.findViewById(R.id.chart_view),
                view.findViewById(R.id.tap_target),
                view.findViewById(R.id.card_top),
                view.findViewById(R.id.card_bottom),
                ComposeViewBinding.bind(view.findViewById(R.id.compose_view)));
    }
}
