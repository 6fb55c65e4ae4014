package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout top_section_databinding: the views the EV statistics screens use. */
public final class TopSectionBinding {
    private final LinearLayout root;
    public final LoadingShimmerBinding topShimmer;
    public final TextView topBanner;
    public final View topCard;
    public final RecyclerView topRecycler;

    private TopSectionBinding(LinearLayout root, LoadingShimmerBinding topShimmer, TextView topBanner, View topCard, RecyclerView topRecycler) {
        this.root = root;
        this.topShimmer = topShimmer;
        this.topBanner = topBanner;
        this.topCard = topCard;
        this.topRecycler = topRecycler;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TopSectionBinding bind(View view) {
        return new TopSectionBinding((LinearLayout) view,
                LoadingShimmerBinding.bind(view.findViewById(R.id.top_shimmer)),
                view.findViewById(R.id.top_banner),
                view.findViewById(R.id.top_card),
                view.findViewById(R.id.top_recycler));
    }
}
