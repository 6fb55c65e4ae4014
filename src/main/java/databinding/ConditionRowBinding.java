package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout condition_row_databinding. */
public final class ConditionRowBinding {
    private final LinearLayout root;
    public final TextView conditionValueTv;
    public final TextView conditionMessageTv;
    public final TextView conditionNameTv;
    public final TextView orTv;

    private ConditionRowBinding(LinearLayout root, TextView conditionValueTv, TextView conditionMessageTv, TextView conditionNameTv, TextView orTv) {
        this.root = root;
        this.conditionValueTv = conditionValueTv;
        this.conditionMessageTv = conditionMessageTv;
        this.conditionNameTv = conditionNameTv;
        this.orTv = orTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ConditionRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConditionRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.condition_row_databinding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ConditionRowBinding bind(View view) {
        return new ConditionRowBinding((LinearLayout) view,
                view.findViewById(R.id.condition_value_tv),
                view.findViewById(R.id.condition_message_tv),
                view.findViewById(R.id.condition_name_tv),
                view.findViewById(R.id.or_tv));
    }
}
