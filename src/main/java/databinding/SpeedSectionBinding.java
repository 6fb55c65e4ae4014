package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout speed_section_databinding: the views the EV statistics screens use. */
public final class SpeedSectionBinding {
    private final LinearLayout root;
    public final ComposeView composeView;
    public final LoadingShimmerBinding loadingShimmer;
    public final LinearLayout dataGroup;
    public final TextView totalDistanceText;
    public final TextView totalEnergyText;
    public final RecyclerView speedList;

    private SpeedSectionBinding(LinearLayout root, ComposeView composeView, LoadingShimmerBinding loadingShimmer, LinearLayout dataGroup, TextView totalDistanceText, TextView totalEnergyText, RecyclerView speedList) {
        this.root = root;
        this.composeView = composeView;
        this.loadingShimmer = loadingShimmer;
        this.dataGroup = dataGroup;
        this.totalDistanceText = totalDistanceText;
        this.totalEnergyText = totalEnergyText;
        this.speedList = speedList;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SpeedSectionBinding bind(View view) {
        return new SpeedSectionBinding((LinearLayout) view,
                view.findViewById(R.id.compose_view),
                LoadingShimmerBinding.bind(view.findViewById(R.id.loading_shimmer)),
                view.findViewById(R.id.data_group),
                view.findViewById(R.id.total_distance_text),
                view.findViewById(R.id.total_energy_text),
                view.findViewById(R.id.speed_list));
    }
}
