package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout renewal_list. */
public final class RenewalListBinding {
    private final LinearLayout root;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;

    private RenewalListBinding(LinearLayout root, RecyclerView recyclerView, LinearLayout emptyLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RenewalListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RenewalListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.renewal_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RenewalListBinding bind(View view) {
        return new RenewalListBinding((LinearLayout) view,
                view.findViewById(R.id.recycler_view),
                view.findViewById(R.id.empty_layout));
    }
}
