package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.ixlevio.R;

/** View binding of layout top_section_databinding. */
public final class TopSectionBinding {
    private final LinearLayout root;
    public final MaterialCardView topCard;
    public final TopShimmerBinding topShimmer;
    public final RecyclerView topRecycler;
    public final View topBanner;

    private TopSectionBinding(LinearLayout root, MaterialCardView topCard, TopShimmerBinding topShimmer, RecyclerView topRecycler, View topBanner) {
        this.root = root;
        this.topCard = topCard;
        this.topShimmer = topShimmer;
        this.topRecycler = topRecycler;
        this.topBanner = topBanner;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TopSectionBinding bind(View view) {
        return new TopSectionBinding((LinearLayout) view,
                view.findViewById(R.id.top_card),
                TopShimmerBinding.bind(view.findViewById(R.id.top_shimmer)),
                view.findViewById(R.id.top_recycler),
                view.findViewById(R.id.top_banner));
    }
}
