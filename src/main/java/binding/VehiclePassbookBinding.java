package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTabLayoutPrimaryIndicator;

/** View binding of layout vehicle_passbook. */
public final class VehiclePassbookBinding {
    private final LinearLayout root;
    public final LocoTabLayoutPrimaryIndicator passbookTabLayout;
    public final NoDataLayoutBinding noDataLayout;
    public final RecyclerView vehiclePassbookRecycler;
    public final LinearLayout vehiclePassbookLoaderLl;
    public final CheckBox idleStoppageCb;
    public final CheckBox stoppageGreaterThanNCb;
    public final FrameLayout stoppageCheckboxFilterFl;

    private VehiclePassbookBinding(LinearLayout root, LocoTabLayoutPrimaryIndicator passbookTabLayout, NoDataLayoutBinding noDataLayout, RecyclerView vehiclePassbookRecycler, LinearLayout vehiclePassbookLoaderLl, CheckBox idleStoppageCb, CheckBox stoppageGreaterThanNCb, FrameLayout stoppageCheckboxFilterFl) {
        this.root = root;
        this.passbookTabLayout = passbookTabLayout;
        this.noDataLayout = noDataLayout;
        this.vehiclePassbookRecycler = vehiclePassbookRecycler;
        this.vehiclePassbookLoaderLl = vehiclePassbookLoaderLl;
        this.idleStoppageCb = idleStoppageCb;
        this.stoppageGreaterThanNCb = stoppageGreaterThanNCb;
        this.stoppageCheckboxFilterFl = stoppageCheckboxFilterFl;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VehiclePassbookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehiclePassbookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vehicle_passbook, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VehiclePassbookBinding bind(View view) {
        return new VehiclePassbookBinding((LinearLayout) view,
                view.findViewById(R.id.passbook_tab_layout),
                NoDataLayoutBinding.bind(view.findViewById(R.id.no_data_layout)),
                view.findViewById(R.id.vehicle_passbook_recycler),
                view.findViewById(R.id.vehicle_passbook_loader_ll),
                view.findViewById(R.id.idle_stoppage_cb),
                view.findViewById(R.id.stoppage_greater_than_n_cb),
                view.findViewById(R.id.stoppage_checkbox_filter_fl));
    }
}
