package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout fragment_vehicle_eta. */
public final class FragmentVehicleEtaBinding {
    private final LinearLayout root;
    public final TextView tvEta;
    public final TextView tvDistance;
    public final TextView tvPlaceAddress;
    public final MaterialButton btnChangePlace;

    private FragmentVehicleEtaBinding(LinearLayout root, TextView tvEta, TextView tvDistance, TextView tvPlaceAddress, MaterialButton btnChangePlace) {
        this.root = root;
        this.tvEta = tvEta;
        this.tvDistance = tvDistance;
        this.tvPlaceAddress = tvPlaceAddress;
        this.btnChangePlace = btnChangePlace;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentVehicleEtaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVehicleEtaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_vehicle_eta, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentVehicleEtaBinding bind(View view) {
        return new FragmentVehicleEtaBinding((LinearLayout) view,
                view.findViewById(R.id.tv_eta),
                view.findViewById(R.id.tv_distance),
                view.findViewById(R.id.tv_place_address),
                view.findViewById(R.id.btn_change_place));
    }
}
