package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSearchViewFilled;
import com.ixlevio.common.widget.LocoProgressBar;

/** View binding of layout date_range_fragment. */
public final class DateRangeFragmentBinding {
    private final LinearLayout root;
    public final LocoSearchViewFilled searchView;
    public final RecyclerView recyclerView;
    public final FrameLayout topContainer;
    public final TextView titleView;
    public final EmptyStateLayoutBinding emptyStateLayout;
    public final RecyclerView selectableList;
    public final FrameLayout emptyStateContainer;
    public final LocoSearchViewFilled searchBoxContainer;
    public final TextView subtitle;
    public final EmptyStateTextBinding emptyState;
    public final TextView title;
    public final LinearLayoutCompat categoryLoaderLl;
    public final LocoProgressBar loadMoreProgress;
    public final TextView titleText;
    public final EmptyViewBinding emptyView;
    public final View calls;
    public final ProgressBar progressBar;
    public final ProgressBar loadingLayout;
    public final LinearLayout placeholderLayout;
    public final TextView titleTextView;

    private DateRangeFragmentBinding(LinearLayout root, LocoSearchViewFilled searchView, RecyclerView recyclerView, FrameLayout topContainer, TextView titleView, EmptyStateLayoutBinding emptyStateLayout, RecyclerView selectableList, FrameLayout emptyStateContainer, LocoSearchViewFilled searchBoxContainer, TextView subtitle, EmptyStateTextBinding emptyState, TextView title, LinearLayoutCompat categoryLoaderLl, LocoProgressBar loadMoreProgress, TextView titleText, EmptyViewBinding emptyView, View calls, ProgressBar progressBar, ProgressBar loadingLayout, LinearLayout placeholderLayout, TextView titleTextView) {
        this.root = root;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
        this.topContainer = topContainer;
        this.titleView = titleView;
        this.emptyStateLayout = emptyStateLayout;
        this.selectableList = selectableList;
        this.emptyStateContainer = emptyStateContainer;
        this.searchBoxContainer = searchBoxContainer;
        this.subtitle = subtitle;
        this.emptyState = emptyState;
        this.title = title;
        this.categoryLoaderLl = categoryLoaderLl;
        this.loadMoreProgress = loadMoreProgress;
        this.titleText = titleText;
        this.emptyView = emptyView;
        this.calls = calls;
        this.progressBar = progressBar;
        this.loadingLayout = loadingLayout;
        this.placeholderLayout = placeholderLayout;
        this.titleTextView = titleTextView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DateRangeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DateRangeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.date_range_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DateRangeFragmentBinding bind(View view) {
        return new DateRangeFragmentBinding((LinearLayout) view,
                view.findViewById(R.id.search_view),
                view.findViewById(R.id.recycler_view),
                view.findViewById(R.id.top_container),
                view.findViewById(R.id.title_view),
                EmptyStateLayoutBinding.bind(view.findViewById(R.id.empty_state_layout)),
                view.findViewById(R.id.selectable_list),
                view.findViewById(R.id.empty_state_container),
                view.findViewById(R.id.search_box_container),
                view.findViewById(R.id.subtitle),
                EmptyStateTextBinding.bind(view.findViewById(R.id.empty_state)),
                view.findViewById(R.id.title),
                view.findViewById(R.id.category_loader_ll),
                view.findViewById(R.id.load_more_progress),
                view.findViewById(R.id.title_text),
                EmptyViewBinding.bind(view.findViewById(R.id.empty_view)),
                view.findViewById(R.id.calls),
                view.findViewById(R.id.progress_bar),
                view.findViewById(R.id.loading_layout),
                view.findViewById(R.id.placeholder_layout),
                view.findViewById(R.id.title_text_view));
    }
}
