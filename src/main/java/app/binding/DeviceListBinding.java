package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.SearchView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout device_list. */
public final class DeviceListBinding {
    private final LinearLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final LinearLayout filterContainer;
    public final ProgressBar loadMoreProgress;
    public final ProgressBar loadingLayout;
    public final TextView emptyText;
    public final MaterialButton scanButton;

    private DeviceListBinding(LinearLayout root, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, SearchView searchView, LinearLayout filterContainer, ProgressBar loadMoreProgress, ProgressBar loadingLayout, TextView emptyText, MaterialButton scanButton) {
        this.root = root;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.filterContainer = filterContainer;
        this.loadMoreProgress = loadMoreProgress;
        this.loadingLayout = loadingLayout;
        this.emptyText = emptyText;
        this.scanButton = scanButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DeviceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeviceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.device_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DeviceListBinding bind(View view) {
        return new DeviceListBinding((LinearLayout) view,
                view.findViewById(R.id.swipe_refresh_layout),
                view.findViewById(R.id.recycler_view),
                view.findViewById(R.id.search_view),
                view.findViewById(R.id.filter_container),
                view.findViewById(R.id.load_more_progress),
                view.findViewById(R.id.loading_layout),
                view.findViewById(R.id.empty_text),
                view.findViewById(R.id.scan_button));
    }
}
