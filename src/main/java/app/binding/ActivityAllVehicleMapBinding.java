package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.ixlevio.common.widget.LocoAutoCompleteTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixlevio.R;

/** View binding of layout activity_all_vehicle_map. */
public final class ActivityAllVehicleMapBinding {
    private final LinearLayout root;
    public final LocoAutoCompleteTextView etSearch;
    public final ImageView ivSearchClose;
    public final ProgressBar progressBar;
    public final MaterialCardView cvSearchArea;
    public final ImageView ivSearch;

    private ActivityAllVehicleMapBinding(LinearLayout root, LocoAutoCompleteTextView etSearch, ImageView ivSearchClose, ProgressBar progressBar, MaterialCardView cvSearchArea, ImageView ivSearch) {
        this.root = root;
        this.etSearch = etSearch;
        this.ivSearchClose = ivSearchClose;
        this.progressBar = progressBar;
        this.cvSearchArea = cvSearchArea;
        this.ivSearch = ivSearch;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityAllVehicleMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAllVehicleMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_all_vehicle_map, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityAllVehicleMapBinding bind(View view) {
        return new ActivityAllVehicleMapBinding((LinearLayout) view,
                view.findViewById(R.id.et_search),
                view.findViewById(R.id.iv_search_close),
                view.findViewById(R.id.progress_bar),
                view.findViewById(R.id.cv_search_area),
                view.findViewById(R.id.iv_search));
    }
}
