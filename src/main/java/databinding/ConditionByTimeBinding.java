package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout condition_by_time. */
public final class ConditionByTimeBinding {
    private final LinearLayout root;
    public final RemindItemBinding remindItem;
    public final TextView conditionTitleTv;
    public final ConditionItemBinding conditionItem;
    public final CheckBox conditionCheckbox;

    private ConditionByTimeBinding(LinearLayout root, RemindItemBinding remindItem, TextView conditionTitleTv, ConditionItemBinding conditionItem, CheckBox conditionCheckbox) {
        this.root = root;
        this.remindItem = remindItem;
        this.conditionTitleTv = conditionTitleTv;
        this.conditionItem = conditionItem;
        this.conditionCheckbox = conditionCheckbox;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ConditionByTimeBinding bind(View view) {
        return new ConditionByTimeBinding((LinearLayout) view,
                RemindItemBinding.bind(view.findViewById(R.id.remind_item)),
                view.findViewById(R.id.condition_title_tv),
                ConditionItemBinding.bind(view.findViewById(R.id.condition_item)),
                view.findViewById(R.id.condition_checkbox));
    }
}
