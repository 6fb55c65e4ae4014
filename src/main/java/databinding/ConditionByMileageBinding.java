package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout condition_by_mileage. */
public final class ConditionByMileageBinding {
    private final LinearLayout root;
    public final TextView conditionTitleTv;
    public final ConditionItemBinding conditionItem;
    public final RemindItemBinding remindItem;
    public final CheckBox conditionCheckbox;

    private ConditionByMileageBinding(LinearLayout root, TextView conditionTitleTv, ConditionItemBinding conditionItem, RemindItemBinding remindItem, CheckBox conditionCheckbox) {
        this.root = root;
        this.conditionTitleTv = conditionTitleTv;
        this.conditionItem = conditionItem;
        this.remindItem = remindItem;
        this.conditionCheckbox = conditionCheckbox;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ConditionByMileageBinding bind(View view) {
        return new ConditionByMileageBinding((LinearLayout) view,
                view.findViewById(R.id.condition_title_tv),
                ConditionItemBinding.bind(view.findViewById(R.id.condition_item)),
                RemindItemBinding.bind(view.findViewById(R.id.remind_item)),
                view.findViewById(R.id.condition_checkbox));
    }
}
