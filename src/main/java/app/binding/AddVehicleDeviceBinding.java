package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoEditTextView;

/** View binding of layout add_vehicle_device. */
public final class AddVehicleDeviceBinding {
    private final LinearLayout root;
    public final View btnSubmit;
    public final LocoEditTextView etRegistrationNumber;
    public final IncludeBinding layoutProgress;
    public final LocoEditTextView etProductCode;
    public final CheckBox cbSubsidised;
    public final RecyclerView rvVehicleIcons;

    private AddVehicleDeviceBinding(LinearLayout root, View btnSubmit, LocoEditTextView etRegistrationNumber, IncludeBinding layoutProgress, LocoEditTextView etProductCode, CheckBox cbSubsidised, RecyclerView rvVehicleIcons) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.etRegistrationNumber = etRegistrationNumber;
        this.layoutProgress = layoutProgress;
        this.etProductCode = etProductCode;
        this.cbSubsidised = cbSubsidised;
        this.rvVehicleIcons = rvVehicleIcons;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AddVehicleDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddVehicleDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.add_vehicle_device, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AddVehicleDeviceBinding bind(View view) {
        return new AddVehicleDeviceBinding((LinearLayout) view,
                view.findViewById(R.id.btn_submit),
                view.findViewById(R.id.et_registration_number),
                IncludeBinding.bind(view.findViewById(R.id.layout_progress)),
                view.findViewById(R.id.et_product_code),
                view.findViewById(R.id.cb_subsidised),
                view.findViewById(R.id.rv_vehicle_icons));
    }
}
