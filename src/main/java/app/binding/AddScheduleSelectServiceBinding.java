package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixlevio.R;

/** View binding of layout add_schedule_select_service. */
public final class AddScheduleSelectServiceBinding {
    private final LinearLayout root;
    public final ChipGroupBinding tasksCg;
    public final MaterialCardView tasksCard;
    public final VehicleSectionBinding vehicleSection;
    public final EditText etServiceTitle;
    public final SelectedVehicleBinding selectedVehicle;
    public final MaterialButton continueBtn;

    private AddScheduleSelectServiceBinding(LinearLayout root, ChipGroupBinding tasksCg, MaterialCardView tasksCard, VehicleSectionBinding vehicleSection, EditText etServiceTitle, SelectedVehicleBinding selectedVehicle, MaterialButton continueBtn) {
        this.root = root;
        this.tasksCg = tasksCg;
        this.tasksCard = tasksCard;
        this.vehicleSection = vehicleSection;
        this.etServiceTitle = etServiceTitle;
        this.selectedVehicle = selectedVehicle;
        this.continueBtn = continueBtn;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AddScheduleSelectServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddScheduleSelectServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.add_schedule_select_service, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AddScheduleSelectServiceBinding bind(View view) {
        return new AddScheduleSelectServiceBinding((LinearLayout) view,
                ChipGroupBinding.bind(view.findViewById(R.id.tasks_cg)),
                view.findViewById(R.id.tasks_card),
                VehicleSectionBinding.bind(view.findViewById(R.id.vehicle_section)),
                view.findViewById(R.id.et_service_title),
                SelectedVehicleBinding.bind(view.findViewById(R.id.selected_vehicle)),
                view.findViewById(R.id.continue_btn));
    }
}
