package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout filter_search. */
public final class FilterSearchBinding {
    private final LinearLayout root;
    public final View b;
    public final RecyclerView c;
    public final View d;
    public final View f;

    private FilterSearchBinding(LinearLayout root, View b, RecyclerView c, View d, View f) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.f = f;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FilterSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilterSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.filter_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FilterSearchBinding bind(View view) {
        return new FilterSearchBinding((LinearLayout) view,
                view.findViewById(R.id.b),
                view.findViewById(R.id.c),
                view.findViewById(R.id.d),
                view.findViewById(R.id.f));
    }
}
