package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout condition_by_engine_hours. */
public final class ConditionByEngineHoursBinding {
    private final LinearLayout root;
    public final CheckBox conditionCheckbox;
    public final ConditionItemBinding conditionItem;
    public final RemindItemBinding remindItem;

    private ConditionByEngineHoursBinding(LinearLayout root, CheckBox conditionCheckbox, ConditionItemBinding conditionItem, RemindItemBinding remindItem) {
        this.root = root;
        this.conditionCheckbox = conditionCheckbox;
        this.conditionItem = conditionItem;
        this.remindItem = remindItem;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ConditionByEngineHoursBinding bind(View view) {
        return new ConditionByEngineHoursBinding((LinearLayout) view,
                view.findViewById(R.id.condition_checkbox),
                ConditionItemBinding.bind(view.findViewById(R.id.condition_item)),
                RemindItemBinding.bind(view.findViewById(R.id.remind_item)));
    }
}
