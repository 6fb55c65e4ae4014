package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.common.widget.LocoSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixlevio.common.widget.LocoTextInputLayout;
import com.ixlevio.R;

/** View binding of layout remind_item. */
public final class RemindItemBinding {
    private final LinearLayout root;
    public final EditText etCondition;
    public final LocoSpinner spinnerTimeInterval;
    public final LocoTextInputLayout inputCondition;
    public final TextView conditionLabelTv;
    public final MaterialCardView conditionSpinnerCv;
    public final ConstraintLayout itemConditionCl;

    private RemindItemBinding(LinearLayout root, EditText etCondition, LocoSpinner spinnerTimeInterval, LocoTextInputLayout inputCondition, TextView conditionLabelTv, MaterialCardView conditionSpinnerCv, ConstraintLayout itemConditionCl) {
        this.root = root;
        this.etCondition = etCondition;
        this.spinnerTimeInterval = spinnerTimeInterval;
        this.inputCondition = inputCondition;
        this.conditionLabelTv = conditionLabelTv;
        this.conditionSpinnerCv = conditionSpinnerCv;
        this.itemConditionCl = itemConditionCl;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RemindItemBinding bind(View view) {
        return new RemindItemBinding((LinearLayout) view,
                view.findViewById(R.id.et_condition),
                view.findViewById(R.id.spinner_time_interval),
                view.findViewById(R.id.input_condition),
                view.findViewById(R.id.condition_label_tv),
                view.findViewById(R.id.condition_spinner_cv),
                view.findViewById(R.id.item_condition_cl));
    }
}
