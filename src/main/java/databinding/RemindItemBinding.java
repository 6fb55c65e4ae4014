package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlevio.R;

/** View binding of layout remind_item. */
public final class RemindItemBinding {
    private final LinearLayout root;
    public final TextInputLayout inputCondition;
    public final AppCompatSpinner spinnerTimeInterval;
    public final TextView conditionLabelTv;
    public final EditText etCondition;

    private RemindItemBinding(LinearLayout root, TextInputLayout inputCondition, AppCompatSpinner spinnerTimeInterval, TextView conditionLabelTv, EditText etCondition) {
        this.root = root;
        this.inputCondition = inputCondition;
        this.spinnerTimeInterval = spinnerTimeInterval;
        this.conditionLabelTv = conditionLabelTv;
        this.etCondition = etCondition;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RemindItemBinding bind(View view) {
        return new RemindItemBinding((LinearLayout) view,
                view.findViewById(R.id.input_condition),
                view.findViewById(R.id.spinner_time_interval),
                view.findViewById(R.id.condition_label_tv),
                view.findViewById(R.id.et_condition));
    }
}
