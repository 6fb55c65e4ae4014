package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout dvr_list. */
public final class DvrListBinding {
    private final LinearLayout root;
    public final InnerLayoutBinding innerLayout;
    public final RecyclerView recyclerView;
    public final View dateRangeView;
    public final LocoTextView emptyText;

    private DvrListBinding(LinearLayout root, InnerLayoutBinding innerLayout, RecyclerView recyclerView, View dateRangeView, LocoTextView emptyText) {
        this.root = root;
        this.innerLayout = innerLayout;
        this.recyclerView = recyclerView;
        this.dateRangeView = dateRangeView;
        this.emptyText = emptyText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DvrListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DvrListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dvr_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DvrListBinding bind(View view) {
        return new DvrListBinding((LinearLayout) view,
                InnerLayoutBinding.bind(view.findViewById(R.id.inner_layout)),
                view.findViewById(R.id.recycler_view),
                view.findViewById(R.id.date_range_view),
                view.findViewById(R.id.empty_text));
    }
}
