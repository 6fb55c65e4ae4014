package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout recurring_layout_databinding. */
public final class RecurringLayoutBinding {
    private final LinearLayout root;
    public final LinearLayout conditionLl;
    public final EditText startDateEt;
    public final TextView startDateTil;

    private RecurringLayoutBinding(LinearLayout root, LinearLayout conditionLl, EditText startDateEt, TextView startDateTil) {
        this.root = root;
        this.conditionLl = conditionLl;
        this.startDateEt = startDateEt;
        this.startDateTil = startDateTil;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RecurringLayoutBinding bind(View view) {
        return new RecurringLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.condition_ll),
                view.findViewById(R.id.start_date_et),
                view.findViewById(R.id.start_date_til));
    }
}
