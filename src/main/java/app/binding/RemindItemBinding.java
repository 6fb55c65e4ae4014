package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatSpinner;
import com.ixlevio.R;

/** View binding of layout remind_item. */
public final class RemindItemBinding {
    private final LinearLayout root;
    public final EditText etCondition;
    public final AppCompatSpinner spinnerTimeInterval;

    private RemindItemBinding(LinearLayout root, EditText etCondition, AppCompatSpinner spinnerTimeInterval) {
        this.root = root;
        this.etCondition = etCondition;
        this.spinnerTimeInterval = spinnerTimeInterval;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RemindItemBinding bind(View view) {
        return new RemindItemBinding((LinearLayout) view,
                view.findViewById(R.id.et_condition),
                view.findViewById(R.id.spinner_time_interval));
    }
}
