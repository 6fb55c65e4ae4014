package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;
import databinding.ConditionLayoutBinding;

/** View binding of layout service_schedule. */
public final class ServiceScheduleBinding {
    private final LinearLayout root;
    public final TextView vehicleRegistrationNumber;
    public final TextView scheduleFrequency;
    public final SubscriptionExpiredBinding subscriptionExpired;
    public final ConditionLayoutBinding layoutConditions;
    public final ChipGroupBinding tasksChipGroupLayout;

    private ServiceScheduleBinding(LinearLayout root, TextView vehicleRegistrationNumber, TextView scheduleFrequency, SubscriptionExpiredBinding subscriptionExpired, ConditionLayoutBinding layoutConditions, ChipGroupBinding tasksChipGroupLayout) {
        this.root = root;
        this.vehicleRegistrationNumber = vehicleRegistrationNumber;
        this.scheduleFrequency = scheduleFrequency;
        this.subscriptionExpired = subscriptionExpired;
        this.layoutConditions = layoutConditions;
        this.tasksChipGroupLayout = tasksChipGroupLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ServiceScheduleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ServiceScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.service_schedule, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ServiceScheduleBinding bind(View view) {
        return new ServiceScheduleBinding((LinearLayout) view,
                view.findViewById(R.id.vehicle_registration_number),
                view.findViewById(R.id.schedule_frequency),
                SubscriptionExpiredBinding.bind(view.findViewById(R.id.subscription_expired)),
                ConditionLayoutBinding.bind(view.findViewById(R.id.layout_conditions)),
                ChipGroupBinding.bind(view.findViewById(R.id.tasks_chip_group_layout)));
    }
}
