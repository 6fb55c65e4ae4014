package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout only_once_layout_databinding. */
public final class OnlyOnceLayoutBinding {
    private final LinearLayout root;
    public final MaterialButton addConditionBtn;
    public final LinearLayout conditionLl;

    private OnlyOnceLayoutBinding(LinearLayout root, MaterialButton addConditionBtn, LinearLayout conditionLl) {
        this.root = root;
        this.addConditionBtn = addConditionBtn;
        this.conditionLl = conditionLl;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static OnlyOnceLayoutBinding bind(View view) {
        return new OnlyOnceLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.add_condition_btn),
                view.findViewById(R.id.condition_ll));
    }
}
