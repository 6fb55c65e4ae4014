package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout reminder_item. */
public final class ReminderItemBinding {
    private final ConstraintLayout root;
    public final TextView reminderTitleTv;
    public final TextView vehicleNameTv;
    public final AppCompatImageButton optionMenuButton;
    public final TextView descriptionTv;
    public final TextView taskCountTv;
    public final databinding.ConditionLayoutBinding layoutConditions;

    private ReminderItemBinding(ConstraintLayout root, TextView reminderTitleTv, TextView vehicleNameTv, AppCompatImageButton optionMenuButton, TextView descriptionTv, TextView taskCountTv, databinding.ConditionLayoutBinding layoutConditions) {
        this.root = root;
        this.reminderTitleTv = reminderTitleTv;
        this.vehicleNameTv = vehicleNameTv;
        this.optionMenuButton = optionMenuButton;
        this.descriptionTv = descriptionTv;
        this.taskCountTv = taskCountTv;
        this.layoutConditions = layoutConditions;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ReminderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReminderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.reminder_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ReminderItemBinding bind(View view) {
        return new ReminderItemBinding((ConstraintLayout) view,
                view.findViewById(R.id.reminder_title_tv),
                view.findViewById(R.id.vehicle_name_tv),
                view.findViewById(R.id.option_menu_button),
                view.findViewById(R.id.description_tv),
                view.findViewById(R.id.task_count_tv),
                databinding.ConditionLayoutBinding.bind(view.findViewById(R.id.layout_conditions)));
    }
}
