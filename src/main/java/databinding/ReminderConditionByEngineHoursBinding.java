package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout reminder_condition_by_engine_hours. */
public final class ReminderConditionByEngineHoursBinding {
    private final LinearLayout root;
    public final TextView conditionNameTv;
    public final TextView orTv;
    public final TextView conditionMessageTv;
    public final TextView conditionValueTv;

    private ReminderConditionByEngineHoursBinding(LinearLayout root, TextView conditionNameTv, TextView orTv, TextView conditionMessageTv, TextView conditionValueTv) {
        this.root = root;
        this.conditionNameTv = conditionNameTv;
        this.orTv = orTv;
        this.conditionMessageTv = conditionMessageTv;
        this.conditionValueTv = conditionValueTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ReminderConditionByEngineHoursBinding bind(View view) {
        return new ReminderConditionByEngineHoursBinding((LinearLayout) view,
                view.findViewById(R.id.condition_name_tv),
                view.findViewById(R.id.or_tv),
                view.findViewById(R.id.condition_message_tv),
                view.findViewById(R.id.condition_value_tv));
    }
}
