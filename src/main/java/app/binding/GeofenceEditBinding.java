package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout geofence_edit. */
public final class GeofenceEditBinding {
    private final LinearLayout root;
    public final EditText nameInput;
    public final TextView placeSearch;
    public final TextView radiusValue;
    public final SeekBar radiusSeekBar;

    private GeofenceEditBinding(LinearLayout root, EditText nameInput, TextView placeSearch, TextView radiusValue, SeekBar radiusSeekBar) {
        this.root = root;
        this.nameInput = nameInput;
        this.placeSearch = placeSearch;
        this.radiusValue = radiusValue;
        this.radiusSeekBar = radiusSeekBar;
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
        return new GeofenceEditBinding((LinearLayout) view,
                view.findViewById(R.id.name_input),
                view.findViewById(R.id.place_search),
                view.findViewById(R.id.radius_value),
                view.findViewById(R.id.radius_seek_bar));
    }
}
