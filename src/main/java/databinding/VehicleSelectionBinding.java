package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout vehicle_selection. */
public final class VehicleSelectionBinding {
    private final LinearLayout root;
    public final LinearLayout vehicleSelectionLoaderLl;
    public final SearchView searchView;
    public final RecyclerView vehicleRecyclerView;
    public final MaterialButton filterButton;

    private VehicleSelectionBinding(LinearLayout root, LinearLayout vehicleSelectionLoaderLl, SearchView searchView, RecyclerView vehicleRecyclerView, MaterialButton filterButton) {
        this.root = root;
        this.vehicleSelectionLoaderLl = vehicleSelectionLoaderLl;
        this.searchView = searchView;
        this.vehicleRecyclerView = vehicleRecyclerView;
        this.filterButton = filterButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehicleSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehicleSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vehicle_selection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VehicleSelectionBinding bind(View view) {
        return new VehicleSelectionBinding((LinearLayout) view,
                view.findViewById(R.id.vehicle_selection_loader_ll),
                view.findViewById(R.id.search_view),
                view.findViewById(R.id.vehicle_recycler_view),
                view.findViewById(R.id.filter_button));
    }
}
