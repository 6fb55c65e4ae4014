package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout speed_section_databinding. */
public final class SpeedSectionBinding {
    private final LinearLayout root;
    public final LoadingShimmerBinding loadingShimmer;
    public final LinearLayout dataGroup;
    public final ComposeViewBinding composeView;

    private SpeedSectionBinding(LinearLayout root, LoadingShimmerBinding loadingShimmer, LinearLayout dataGroup, ComposeViewBinding composeView) {
        this.root = root;
        this.loadingShimmer = loadingShimmer;
        this.dataGroup = dataGroup;
        this.composeView = composeView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SpeedSectionBinding bind(View view) {
        return new SpeedSectionBinding((LinearLayout) view,
                LoadingShimmerBinding.bind(view.findViewById(R.id.loading_shimmer)),
                view.findViewById(R.id.data_group),
                ComposeViewBinding.bind(view.findViewById(R.id.compose_view)));
    }
}
