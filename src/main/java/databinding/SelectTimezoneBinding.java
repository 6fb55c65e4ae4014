package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ViewLoaderBinding;
import com.ixlevio.R;

/** View binding of layout select_timezone. */
public final class SelectTimezoneBinding {
    private final ConstraintLayout root;
    public final HeaderBinding header;
    public final RecyclerView recyclerView;
    public final ViewLoaderBinding loader;

    private SelectTimezoneBinding(ConstraintLayout root, HeaderBinding header, RecyclerView recyclerView, ViewLoaderBinding loader) {
        this.root = root;
        this.header = header;
        this.recyclerView = recyclerView;
        this.loader = loader;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SelectTimezoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectTimezoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.select_timezone, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SelectTimezoneBinding bind(View view) {
        return new SelectTimezoneBinding((ConstraintLayout) view,
                HeaderBinding.bind(view.findViewById(R.id.header)),
                view.findViewById(R.id.recycler_view),
                ViewLoaderBinding.bind(view.findViewById(R.id.loader)));
    }
}
