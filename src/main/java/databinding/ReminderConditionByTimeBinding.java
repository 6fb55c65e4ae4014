package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout reminder_condition_by_time. */
public final class ReminderConditionByTimeBinding {
    private final LinearLayout root;
    public final TextView conditionValueTv;
    public final TextView conditionNameTv;
    public final TextView conditionMessageTv;
    public final TextView orTv;

    private ReminderConditionByTimeBinding(LinearLayout root, TextView conditionValueTv, TextView conditionNameTv, TextView conditionMessageTv, TextView orTv) {
        this.root = root;
        this.conditionValueTv = conditionValueTv;
        this.conditionNameTv = conditionNameTv;
        this.conditionMessageTv = conditionMessageTv;
        this.orTv = orTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ReminderConditionByTimeBinding bind(View view) {
        return new ReminderConditionByTimeBinding((LinearLayout) view,
                view.findViewById(R.id.condition_value_tv),
                view.findViewById(R.id.condition_name_tv),
                view.findViewById(R.id.condition_message_tv),
                view.findViewById(R.id.or_tv));
    }
}
