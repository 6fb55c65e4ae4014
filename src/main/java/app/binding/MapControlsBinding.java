package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevio.R;

/** View binding of layout map_controls. */
public final class MapControlsBinding {
    private final CoordinatorLayout root;
    public final FloatingActionButton fab;
    public final MapControlsContentBinding content;

    private MapControlsBinding(CoordinatorLayout root, FloatingActionButton fab, MapControlsContentBinding content) {
        this.root = root;
        this.fab = fab;
        this.content = content;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static MapControlsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MapControlsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.map_controls, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MapControlsBinding bind(View view) {
        return new MapControlsBinding((CoordinatorLayout) view,
                view.findViewById(R.id.fab),
                MapControlsContentBinding.bind(view.findViewById(R.id.content)));
    }
}
