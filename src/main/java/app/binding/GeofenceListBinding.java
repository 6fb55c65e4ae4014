package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoFloatingActionButton;

/** View binding of layout geofence_list. */
public class GeofenceListBinding {
    private final View root;
    public final LocoFloatingActionButton fabAddGeofence;
    public final CardView editGeofence;
    public final View internetBar;
    public final ProgressBar progressBarCenter;
    public final ProgressBar progressBarBottom;
    public final LabelContainerBinding labelContainer;
    public final RecyclerView rvGeofenceList;

    /** The same views, bound again by a layout that includes this one. */
    protected GeofenceListBinding(GeofenceListBinding list) {
        this(list.root, list.fabAddGeofence, list.editGeofence, list.internetBar, list.progressBarCenter, list.progressBarBottom, list.labelContainer, list.rvGeofenceList);
    }

    private GeofenceListBinding(View root, LocoFloatingActionButton fabAddGeofence, CardView editGeofence, View internetBar, ProgressBar progressBarCenter, ProgressBar progressBarBottom, LabelContainerBinding labelContainer, RecyclerView rvGeofenceList) {
        this.root = root;
        this.fabAddGeofence = fabAddGeofence;
        this.editGeofence = editGeofence;
        this.internetBar = internetBar;
        this.progressBarCenter = progressBarCenter;
        this.progressBarBottom = progressBarBottom;
        this.labelContainer = labelContainer;
        this.rvGeofenceList = rvGeofenceList;
    }

    public View getRoot() {
        return root;
    }

    public static GeofenceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GeofenceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.geofence_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static GeofenceListBinding bind(View view) {
        return new GeofenceListBinding(view,
                view.findViewById(R.id.fab_add_geofence),
                view.findViewById(R.id.edit_geofence),
                view.findViewById(R.id.internet_bar),
                view.findViewById(R.id.progress_bar_center),
                view.findViewById(R.id.progress_bar_bottom),
                LabelContainerBinding.bind(view.findViewById(R.id.label_container)),
                view.findViewById(R.id.rv_geofence_list));
    }
}
