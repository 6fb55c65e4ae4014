package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout condition_layout. */
public final class ConditionLayoutBinding {
    private final LinearLayout root;
    public final TextView instancesTv;
    public final ConditionRowBinding reminderConditionByTime;
    public final ConditionRowBinding reminderConditionByMileage;
    public final ConditionRowBinding reminderConditionByEngineHours;
    public final TextView gpsExpiredTv;
    public final TextView reminderStatusTv;
    public final LinearLayout conditionsLl;

    private ConditionLayoutBinding(LinearLayout root, TextView instancesTv, ConditionRowBinding reminderConditionByTime, ConditionRowBinding reminderConditionByMileage, ConditionRowBinding reminderConditionByEngineHours, TextView gpsExpiredTv, TextView reminderStatusTv, LinearLayout conditionsLl) {
        this.root = root;
        this.instancesTv = instancesTv;
        this.reminderConditionByTime = reminderConditionByTime;
        this.reminderConditionByMileage = reminderConditionByMileage;
        this.reminderConditionByEngineHours = reminderConditionByEngineHours;
        this.gpsExpiredTv = gpsExpiredTv;
        this.reminderStatusTv = reminderStatusTv;
        this.conditionsLl = conditionsLl;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ConditionLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConditionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.condition_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ConditionLayoutBinding bind(View view) {
        return new ConditionLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.instances_tv),
                ConditionRowBinding.bind(view.findViewById(R.id.reminder_condition_by_time)),
                ConditionRowBinding.bind(view.findViewById(R.id.reminder_condition_by_mileage)),
                ConditionRowBinding.bind(view.findViewById(R.id.reminder_condition_by_engine_hours)),
                view.findViewById(R.id.gps_expired_tv),
                view.findViewById(R.id.reminder_status_tv),
                view.findViewById(R.id.conditions_ll));
    }
}
