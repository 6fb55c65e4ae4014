package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout item_sorting. */
public final class ItemSortingBinding {
    private final LinearLayout root;
    public final TextView sortingTypeText;
    public final TextView sortingTitle;

    private ItemSortingBinding(LinearLayout root, TextView sortingTypeText, TextView sortingTitle) {
        this.root = root;
        this.sortingTypeText = sortingTypeText;
        this.sortingTitle = sortingTitle;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemSortingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSortingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_sorting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemSortingBinding bind(View view) {
        return new ItemSortingBinding((LinearLayout) view,
                view.findViewById(R.id.sorting_type_text),
                view.findViewById(R.id.sorting_title));
    }
}
