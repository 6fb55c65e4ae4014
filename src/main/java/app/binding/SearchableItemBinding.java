package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout searchable_item. */
public final class SearchableItemBinding {
    private final ConstraintLayout root;
    public final TextView title;
    public final CheckBox checkbox;
    public final ComposeView separatorView;

    private SearchableItemBinding(ConstraintLayout root, TextView title, CheckBox checkbox, ComposeView separatorView) {
        this.root = root;
        this.title = title;
        this.checkbox = checkbox;
        this.separatorView = separatorView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SearchableItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchableItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.searchable_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SearchableItemBinding bind(View view) {
        return new SearchableItemBinding((ConstraintLayout) view,
                view.findViewById(R.id.title),
                view.findViewById(R.id.checkbox),
                view.findViewById(R.id.separator_view));
    }
}
