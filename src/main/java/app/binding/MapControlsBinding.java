package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevio.R;

/** View binding of layout map_controls. */
public final class MapControlsBinding {
    private final LinearLayout root;
    public final FloatingActionButton fab;
    public final MapControlsContentBinding content;

    private MapControlsBinding(LinearLayout root, FloatingActionButton fab, MapControlsContentBinding content) {
        this.root = root;
        this.fab = fab;
        this.content = content;
    }

    public LinearLayout getRoot() {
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
        return new MapControlsBinding((LinearLayout) view,
                view.findViewById(R.id.fab),
                MapControlsContentBinding.bind(view.findViewById(R.id.content)));
    }
}
