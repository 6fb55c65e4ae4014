package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout reminder_condition_by_mileage. */
public final class ReminderConditionByMileageBinding {
    private final LinearLayout root;
    public final TextView conditionNameTv;
    public final TextView conditionValueTv;
    public final TextView conditionMessageTv;
    public final TextView orTv;

    private ReminderConditionByMileageBinding(LinearLayout root, TextView conditionNameTv, TextView conditionValueTv, TextView conditionMessageTv, TextView orTv) {
        this.root = root;
        this.conditionNameTv = conditionNameTv;
        this.conditionValueTv = conditionValueTv;
        this.conditionMessageTv = conditionMessageTv;
        this.orTv = orTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ReminderConditionByMileageBinding bind(View view) {
        return new ReminderConditionByMileageBinding((LinearLayout) view,
                view.findViewById(R.id.condition_name_tv),
                view.findViewById(R.id.condition_value_tv),
                view.findViewById(R.id.condition_message_tv),
                view.findViewById(R.id.or_tv));
    }
}
