package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout fragment_documents_home. */
public final class DocumentsHomeBinding {
    private final LinearLayout root;
    public final ContentBinding content;
    public final SwipeRefreshLayout swipeRefresh;
    public final View emptyState;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final MaterialButton sortButton;
    public final TabsBinding tabs;
    public final LoadingBinding loading;

    private DocumentsHomeBinding(LinearLayout root, ContentBinding content, SwipeRefreshLayout swipeRefresh, View emptyState, RecyclerView recyclerView, SearchView searchView, MaterialButton sortButton, TabsBinding tabs, LoadingBinding loading) {
        this.root = root;
        this.content = content;
        this.swipeRefresh = swipeRefresh;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.sortButton = sortButton;
        this.tabs = tabs;
        this.loading = loading;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DocumentsHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocumentsHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_documents_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DocumentsHomeBinding bind(View view) {
        return new DocumentsHomeBinding((LinearLayout) view,
                ContentBinding.bind(view.findViewById(R.id.content)),
                view.findViewById(R.id.swipe_refresh),
                view.findViewById(R.id.empty_state),
                view.findViewById(R.id.recycler_view),
                view.findViewById(R.id.search_view),
                view.findViewById(R.id.sort_button),
                TabsBinding.bind(view.findViewById(R.id.tabs)),
                LoadingBinding.bind(view.findViewById(R.id.loading)));
    }
}
