package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout item_geofence. */
public final class ItemGeofenceBinding {
    private final LinearLayout root;
    public final TextView name;
    public final TextView date;

    private ItemGeofenceBinding(LinearLayout root, TextView name, TextView date) {
        this.root = root;
        this.name = name;
        this.date = date;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemGeofenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemGeofenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_geofence, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemGeofenceBinding bind(View view) {
        return new ItemGeofenceBinding((LinearLayout) view,
                view.findViewById(R.id.name),
                view.findViewById(R.id.date));
    }
}
