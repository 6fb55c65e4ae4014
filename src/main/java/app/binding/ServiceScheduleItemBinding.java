package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;
import databinding.ConditionLayoutBinding;

/** View binding of layout service_schedule_item. */
public final class ServiceScheduleItemBinding {
    private final LinearLayout root;
    public final TextView tvTitle;
    public final TextView tvVehicleNumber;
    public final TextView tvRecurrence;
    public final ConditionLayoutBinding layoutConditions;

    private ServiceScheduleItemBinding(LinearLayout root, TextView tvTitle, TextView tvVehicleNumber, TextView tvRecurrence, ConditionLayoutBinding layoutConditions) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvVehicleNumber = tvVehicleNumber;
        this.tvRecurrence = tvRecurrence;
        this.layoutConditions = layoutConditions;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ServiceScheduleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ServiceScheduleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.service_schedule_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ServiceScheduleItemBinding bind(View view) {
        return new ServiceScheduleItemBinding((LinearLayout) view,
                view.findViewById(R.id.tv_title),
                view.findViewById(R.id.tv_vehicle_number),
                view.findViewById(R.id.tv_recurrence),
                ConditionLayoutBinding.bind(view.findViewById(R.id.layout_conditions)));
    }
}
