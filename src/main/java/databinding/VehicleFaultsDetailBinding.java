package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout vehicle_faults_detail. */
public final class VehicleFaultsDetailBinding {
    private final LinearLayout root;
    public final ProgressBar loadingLayout;
    public final RecyclerView faultsRecyclerView;
    public final TextView vehicleNumberText;
    public final TextView emptyStateText;

    private VehicleFaultsDetailBinding(LinearLayout root, ProgressBar loadingLayout, RecyclerView faultsRecyclerView, TextView vehicleNumberText, TextView emptyStateText) {
        this.root = root;
        this.loadingLayout = loadingLayout;
        this.faultsRecyclerView = faultsRecyclerView;
        this.vehicleNumberText = vehicleNumberText;
        this.emptyStateText = emptyStateText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehicleFaultsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehicleFaultsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vehicle_faults_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VehicleFaultsDetailBinding bind(View view) {
        return new VehicleFaultsDetailBinding((LinearLayout) view,
                view.findViewById(R.id.loading_layout),
                view.findViewById(R.id.faults_recycler_view),
                view.findViewById(R.id.vehicle_number_text),
                view.findViewById(R.id.empty_state_text));
    }
}
