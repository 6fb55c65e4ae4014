package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.SearchView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout search. */
public final class SearchBinding {
    private final LinearLayout root;
    public final RecyclerView recyclerView;
    public final MaterialButton doneButton;
    public final SearchView searchBar;
    public final LinearLayout addNewLayout;
    public final TextView addNewValueText;
    public final MaterialButton addNewButton;
    public final EmptyLayoutBinding emptyLayout;
    public final ProgressBar loaderLayout;

    private SearchBinding(LinearLayout root, RecyclerView recyclerView, MaterialButton doneButton, SearchView searchBar, LinearLayout addNewLayout, TextView addNewValueText, MaterialButton addNewButton, EmptyLayoutBinding emptyLayout, ProgressBar loaderLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.doneButton = doneButton;
        this.searchBar = searchBar;
        this.addNewLayout = addNewLayout;
        this.addNewValueText = addNewValueText;
        this.addNewButton = addNewButton;
        this.emptyLayout = emptyLayout;
        this.loaderLayout = loaderLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SearchBinding bind(View view) {
        return new SearchBinding((LinearLayout) view,
                view.findViewById(R.id.recycler_view),
                view.findViewById(R.id.done_button),
                view.findViewById(R.id.search_bar),
                view.findViewById(R.id.add_new_layout),
                view.findViewById(R.id.add_new_value_text),
                view.findViewById(R.id.add_new_button),
                EmptyLayoutBinding.bind(view.findViewById(R.id.empty_layout)),
                view.findViewById(R.id.loader_layout));
    }
}
