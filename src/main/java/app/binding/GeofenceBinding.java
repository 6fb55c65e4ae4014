package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.ixlevio.R;

/**
 * View binding of layout geofence: the map, the bottom sheet and, inside it, the geofence list
 * (geofence_list), whose views it also binds as the list screen's controllers expect.
 */
public final class GeofenceBinding extends GeofenceListBinding {
    private final CoordinatorLayout root;
    public final LinearLayout bottomSheet;
    public final GeofenceListBinding geofenceList;

    private GeofenceBinding(CoordinatorLayout root, LinearLayout bottomSheet, GeofenceListBinding geofenceList) {
        super(geofenceList);
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.geofenceList = geofenceList;
    }

    @Override
    public CoordinatorLayout getRoot() {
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
        return new GeofenceBinding((CoordinatorLayout) view,
                view.findViewById(R.id.bottom_sheet),
                GeofenceListBinding.bind(view.findViewById(R.id.geofence_list)));
    }
}
