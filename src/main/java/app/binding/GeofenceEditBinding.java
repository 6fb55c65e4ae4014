package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout geofence_edit. */
public final class GeofenceEditBinding {
    private final LinearLayout root;

    private GeofenceEditBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static GeofenceEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GeofenceEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.geofence_edit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static GeofenceEditBinding bind(View view) {
        return new GeofenceEditBinding((LinearLayout) view);
    }
}
