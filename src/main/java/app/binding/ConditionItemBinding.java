package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatSpinner;
import com.ixlevio.R;

/** View binding of layout condition_item. */
public final class ConditionItemBinding {
    private final LinearLayout root;
    public final EditText etCondition;
    public final AppCompatSpinner spinnerTimeInterval;

    private ConditionItemBinding(LinearLayout root, EditText etCondition, AppCompatSpinner spinnerTimeInterval) {
        this.root = root;
        this.etCondition = etCondition;
        this.spinnerTimeInterval = spinnerTimeInterval;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ConditionItemBinding bind(View view) {
        return new ConditionItemBinding((LinearLayout) view,
                view.findViewById(R.id.et_condition),
                view.findViewById(R.id.spinner_time_interval));
    }
}
