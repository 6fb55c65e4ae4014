package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout document_search. */
public final class DocumentSearchBinding {
    private final LinearLayout root;
    public final LinearLayout toggleLayout;
    public final RecyclerView resultsRecyclerView;
    public final SearchView searchView;
    public final LinearLayout addNewContainer;
    public final TextView addNewTitle;
    public final MaterialButton addNewButton;

    private DocumentSearchBinding(LinearLayout root, LinearLayout toggleLayout, RecyclerView resultsRecyclerView, SearchView searchView, LinearLayout addNewContainer, TextView addNewTitle, MaterialButton addNewButton) {
        this.root = root;
        this.toggleLayout = toggleLayout;
        this.resultsRecyclerView = resultsRecyclerView;
        this.searchView = searchView;
        this.addNewContainer = addNewContainer;
        this.addNewTitle = addNewTitle;
        this.addNewButton = addNewButton;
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
                view.findViewById(R.id.search_view),
                view.findViewById(R.id.add_new_container),
                view.findViewById(R.id.add_new_title),
                view.findViewById(R.id.add_new_button));
    }
}
