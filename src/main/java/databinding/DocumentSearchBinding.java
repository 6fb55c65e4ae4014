package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout document_search. */
public final class DocumentSearchBinding {
    private final LinearLayout root;
    public final LinearLayout toggleLayout;
    public final RecyclerView resultsRecyclerView;
    public final LinearLayout searchView;

    private DocumentSearchBinding(LinearLayout root, LinearLayout toggleLayout, RecyclerView resultsRecyclerView, LinearLayout searchView) {
        this.root = root;
        this.toggleLayout = toggleLayout;
        this.resultsRecyclerView = resultsRecyclerView;
        this.searchView = searchView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DocumentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocumentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.document_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DocumentSearchBinding bind(View view) {
        return new DocumentSearchBinding((LinearLayout) view,
                view.findViewById(R.id.toggle_layout),
                view.findViewById(R.id.results_recycler_view),
                view.findViewById(R.id.search_view));
    }
}
