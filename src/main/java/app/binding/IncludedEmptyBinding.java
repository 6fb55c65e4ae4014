package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout included_empty. */
public final class IncludedEmptyBinding {
    private final LinearLayoutCompat root;
    public final TextView emptyText;
    public final RecyclerView recyclerView;

    private IncludedEmptyBinding(LinearLayoutCompat root, TextView emptyText, RecyclerView recyclerView) {
        this.root = root;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static IncludedEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludedEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.included_empty, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludedEmptyBinding bind(View view) {
        return new IncludedEmptyBinding((LinearLayoutCompat) view,
                view.findViewById(R.id.empty_text),
                view.findViewById(R.id.recycler_view));
    }
}
