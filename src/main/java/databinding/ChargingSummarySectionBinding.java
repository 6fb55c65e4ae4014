package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout charging_summary_section_databinding: the views the EV statistics screens use. */
public final class ChargingSummarySectionBinding {
    private final LinearLayout root;
    public final ComposeView composeTop;
    public final LoadingShimmerBinding loadingShimmer;
    public final EvEmptyStateBinding emptyState;
    public final LinearLayout dataViews;
    public final TextView chargeCyclesText;
    public final TextView lastChargeText;
    public final ComposeView composeMiddle;
    public final TextView avgSocText;
    public final TextView socRangeText;
    public final ComposeView composeBottom;
    public final TextView avgDurationText;
    public final TextView durationRangeText;
    public final MaterialButton detailsButton;

    private ChargingSummarySectionBinding(LinearLayout root, ComposeView composeTop, LoadingShimmerBinding loadingShimmer, EvEmptyStateBinding emptyState, LinearLayout dataViews, TextView chargeCyclesText, TextView lastChargeText, ComposeView composeMiddle, TextView avgSocText, TextView socRangeText, ComposeView composeBottom, TextView avgDurationText, TextView durationRangeText, MaterialButton detailsButton) {
        this.root = root;
        this.composeTop = composeTop;
        this.loadingShimmer = loadingShimmer;
        this.emptyState = emptyState;
        this.dataViews = dataViews;
        this.chargeCyclesText = chargeCyclesText;
        this.lastChargeText = lastChargeText;
        this.composeMiddle = composeMiddle;
        this.avgSocText = avgSocText;
        this.socRangeText = socRangeText;
        this.composeBottom = composeBottom;
        this.avgDurationText = avgDurationText;
        this.durationRangeText = durationRangeText;
        this.detailsButton = detailsButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ChargingSummarySectionBinding bind(View view) {
        return new ChargingSummarySectionBinding((LinearLayout) view,
                view.findViewById(R.id.compose_top),
                LoadingShimmerBinding.bind(view.findViewById(R.id.loading_shimmer)),
                EvEmptyStateBinding.bind(view.findViewById(R.id.empty_state)),
                view.findViewById(R.id.data_views),
                view.findViewById(R.id.charge_cycles_text),
                view.findViewById(R.id.last_charge_text),
                view.findViewById(R.id.compose_middle),
                view.findViewById(R.id.avg_soc_text),
                view.findViewById(R.id.soc_range_text),
                view.findViewById(R.id.compose_bottom),
                view.findViewById(R.id.avg_duration_text),
                view.findViewById(R.id.duration_range_text),
                view.findViewById(R.id.details_button));
    }
}
