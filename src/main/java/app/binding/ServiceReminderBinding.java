package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;
import databinding.ConditionLayoutBinding;

/** View binding of layout service_reminder. */
public final class ServiceReminderBinding {
    private final LinearLayout root;
    public final ChipGroupBinding entityChipGroupLayout;
    public final ViewLoaderBinding loader;
    public final ActionsBinding actions;
    public final MaterialButton btnClose;
    public final ConditionLayoutBinding layoutConditions;
    public final TextView title;
    public final TextView vehicleNumber;

    private ServiceReminderBinding(LinearLayout root, ChipGroupBinding entityChipGroupLayout, ViewLoaderBinding loader, ActionsBinding actions, MaterialButton btnClose, ConditionLayoutBinding layoutConditions, TextView title, TextView vehicleNumber) {
        this.root = root;
        this.entityChipGroupLayout = entityChipGroupLayout;
        this.loader = loader;
        this.actions = actions;
        this.btnClose = btnClose;
        this.layoutConditions = layoutConditions;
        this.title = title;
        this.vehicleNumber = vehicleNumber;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ServiceReminderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ServiceReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.service_reminder, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ServiceReminderBinding bind(View view) {
        return new ServiceReminderBinding((LinearLayout) view,
                ChipGroupBinding.bind(view.findViewById(R.id.entity_chip_group_layout)),
                ViewLoaderBinding.bind(view.findViewById(R.id.loader)),
                ActionsBinding.bind(view.findViewById(R.id.actions)),
                view.findViewById(R.id.btn_close),
                ConditionLayoutBinding.bind(view.findViewById(R.id.layout_conditions)),
                view.findViewById(R.id.title),
                view.findViewById(R.id.vehicle_number));
    }
}
