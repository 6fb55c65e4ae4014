package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevio.R;

/** View binding of layout geofence. */
public final class GeofenceBinding {
    private final LinearLayout root;
    public final View bottomSheet;
    public final GeofenceListBinding geofenceList;
    public final FloatingActionButton fabAddGeofence;
    public final EditText editGeofence;

    private GeofenceBinding(LinearLayout root, View bottomSheet, GeofenceListBinding geofenceList, FloatingActionButton fabAddGeofence, EditText editGeofence) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.geofenceList = geofenceList;
        this.fabAddGeofence = fabAddGeofence;
        this.editGeofence = editGeofence;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static GeofenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GeofenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.geofence, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static GeofenceBinding bind(View view) {
        return new GeofenceBinding((LinearLayout) view,
                view.findViewById(R.id.bottom_sheet),
                GeofenceListBinding.bind(view.findViewById(R.id.geofence_list)),
                view.findViewById(R.id.fab_add_geofence),
                view.findViewById(R.id.edit_geofence));
    }
}
