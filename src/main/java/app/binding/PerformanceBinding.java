package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.ixlevio.R;

/** View binding of layout fragment_performance; its sort button makes it the list's sorting panel too. */
public final class PerformanceBinding extends SortingPanelBinding {
    private final FrameLayout root;
    public final SwipeRefreshLayout swipeContainer;
    public final RecyclerView recyclerView;

    private PerformanceBinding(View root) {
        super(root);
        this.root = (FrameLayout) root;
        this.swipeContainer = root.findViewById(R.id.swipe_refresh_layout);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static PerformanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PerformanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_performance, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PerformanceBinding bind(View view) {
        return new PerformanceBinding(view);
    }
}
