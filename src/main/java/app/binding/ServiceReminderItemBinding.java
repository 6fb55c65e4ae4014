package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;
import databinding.ConditionLayoutBinding;

/** View binding of layout service_reminder_item. */
public final class ServiceReminderItemBinding {
    private final LinearLayout root;
    public final MaterialButton menuButton;
    public final TextView tvTitle;
    public final TextView tvVehicleNumber;
    public final TextView tvLabel;
    public final TextView tvServiceTaskCount;
    public final ConditionLayoutBinding layoutConditions;

    private ServiceReminderItemBinding(LinearLayout root, MaterialButton menuButton, TextView tvTitle, TextView tvVehicleNumber, TextView tvLabel, TextView tvServiceTaskCount, ConditionLayoutBinding layoutConditions) {
        this.root = root;
        this.menuButton = menuButton;
        this.tvTitle = tvTitle;
        this.tvVehicleNumber = tvVehicleNumber;
        this.tvLabel = tvLabel;
        this.tvServiceTaskCount = tvServiceTaskCount;
        this.layoutConditions = layoutConditions;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ServiceReminderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ServiceReminderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.service_reminder_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ServiceReminderItemBinding bind(View view) {
        return new ServiceReminderItemBinding((LinearLayout) view,
                view.findViewById(R.id.menu_button),
                view.findViewById(R.id.tv_title),
                view.findViewById(R.id.tv_vehicle_number),
                view.findViewById(R.id.tv_label),
                view.findViewById(R.id.tv_service_task_count),
                ConditionLayoutBinding.bind(view.findViewById(R.id.layout_conditions)));
    }
}
