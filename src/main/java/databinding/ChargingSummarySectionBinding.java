package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout charging_summary_section_databinding. */
public final class ChargingSummarySectionBinding {
    private final LinearLayout root;
    public final LoadingShimmerBinding loadingShimmer;
    public final View dataViews;
    public final EmptyStateBinding emptyState;
    public final ComposeTopBinding composeTop;
    public final ComposeMiddleBinding composeMiddle;
    public final ComposeBottomBinding composeBottom;

    private ChargingSummarySectionBinding(LinearLayout root, LoadingShimmerBinding loadingShimmer, View dataViews, EmptyStateBinding emptyState, ComposeTopBinding composeTop, ComposeMiddleBinding composeMiddle, ComposeBottomBinding composeBottom) {
        this.root = root;
        this.loadingShimmer = loadingShimmer;
        this.dataViews = dataViews;
        this.emptyState = emptyState;
        this.composeTop = composeTop;
        this.composeMiddle = composeMiddle;
        this.composeBottom = composeBottom;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ChargingSummarySectionBinding bind(View view) {
        return new ChargingSummarySectionBinding((LinearLayout) view,
                LoadingShimmerBinding.bind(view.findViewById(R.id.loading_shimmer)),
                view.findViewById(R.id.data_views),
                EmptyStateBinding.bind(view.findViewById(R.id.empty_state)),
                ComposeTopBinding.bind(view.findViewById(R.id.compose_top)),
                ComposeMiddleBinding.bind(view.findViewById(R.id.compose_middle)),
                ComposeBottomBinding.bind(view.findViewById(R.id.compose_bottom)));
    }
}
