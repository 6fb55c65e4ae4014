package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout search_app_binding. */
public final class SearchBinding {
    private final LinearLayout root;
    public final RecyclerView recyclerView;
    public final androidx.appcompat.widget.SearchView searchView;
    public final TextView headerText;

    private SearchBinding(LinearLayout root, RecyclerView recyclerView, androidx.appcompat.widget.SearchView searchView, TextView headerText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.headerText = headerText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.search_app_binding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SearchBinding bind(View view) {
        return new SearchBinding((LinearLayout) view,
                view.findViewById(R.id.recycler_view),
                view.findViewById(R.id.search_view),
                view.findViewById(R.id.header_text));
    }
}
