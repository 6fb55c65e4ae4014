package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.locoStepper.LocoStepperView;

/** View binding of layout add_device_to_vehicle. */
public final class AddDeviceToVehicleBinding {
    private final LinearLayout root;
    public final LocoStepperView stepper;

    private AddDeviceToVehicleBinding(LinearLayout root, LocoStepperView stepper) {
        this.root = root;
        this.stepper = stepper;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AddDeviceToVehicleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddDeviceToVehicleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.add_device_to_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AddDeviceToVehicleBinding bind(View view) {
        return new AddDeviceToVehicleBinding((LinearLayout) view,
                view.findViewById(R.id.stepper));
    }
}
