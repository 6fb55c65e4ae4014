package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.ixlevio.R;

/** View binding of layout vehicle_detail. */
public final class VehicleDetailBinding {
    private final LinearLayout root;
    public final MapListBinding mapList;
    public final ProgressBar progressBar;

    private VehicleDetailBinding(LinearLayout root, MapListBinding mapList, ProgressBar progressBar) {
        this.root = root;
        this.mapList = mapList;
        this.progressBar = progressBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehicleDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehicleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vehicle_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VehicleDetailBinding bind(View view) {
        return new VehicleDetailBinding((LinearLayout) view,
                MapListBinding.bind(view.findViewById(R.id.map_list)),
                view.findViewById(R.id.progress_bar));
    }
}
