package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout sort_option_dialog. */
public final class SortOptionDialogBinding {
    private final LinearLayout root;
    public final TextView title;
    public final RecyclerView recyclerView;

    private SortOptionDialogBinding(LinearLayout root, TextView title, RecyclerView recyclerView) {
        this.root = root;
        this.title = title;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SortOptionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SortOptionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.sort_option_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SortOptionDialogBinding bind(View view) {
        return new SortOptionDialogBinding((LinearLayout) view,
                view.findViewById(R.id.title),
                view.findViewById(R.id.recycler_view));
    }
}
