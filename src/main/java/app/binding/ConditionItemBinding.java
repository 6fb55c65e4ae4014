package app.binding;

import android.view.View;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.common.widget.LocoSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixlevio.R;

/** View binding of layout condition_item. */
public final class ConditionItemBinding {
    private final LinearLayout root;
    public final EditText etCondition;
    public final LocoSpinner spinnerTimeInterval;
    public final TextView conditionLabelTv;
    public final TextInputLayout inputCondition;
    public final ConstraintLayout itemConditionCl;
    public final MaterialCardView conditionSpinnerCv;

    private ConditionItemBinding(LinearLayout root, EditText etCondition, LocoSpinner spinnerTimeInterval, TextView conditionLabelTv, TextInputLayout inputCondition, ConstraintLayout itemConditionCl, MaterialCardView conditionSpinnerCv) {
        this.root = root;
        this.etCondition = etCondition;
        this.spinnerTimeInterval = spinnerTimeInterval;
        this.conditionLabelTv = conditionLabelTv;
        this.inputCondition = inputCondition;
        this.itemConditionCl = itemConditionCl;
        this.conditionSpinnerCv = conditionSpinnerCv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ConditionItemBinding bind(View view) {
        return new ConditionItemBinding((LinearLayout) view,
                view.findViewById(R.id.et_condition),
                view.findViewById(R.id.spinner_time_interval),
                view.findViewById(R.id.condition_label_tv),
                view.findViewById(R.id.input_condition),
                view.findViewById(R.id.item_condition_cl),
                view.findViewById(R.id.condition_spinner_cv));
    }
}
