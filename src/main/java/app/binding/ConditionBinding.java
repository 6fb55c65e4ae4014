package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout condition. */
public final class ConditionBinding {
    private final LinearLayout root;
    public final ConditionItemBinding conditionItem;
    public final RemindItemBinding remindItem;
    public final CheckBox conditionCheckbox;
    public final LinearLayout addConditionLayout;
    public final LinearLayout bottomLineView;
    public final TextView noGpsText;
    public final TextView conditionTitleTv;

    private ConditionBinding(LinearLayout root, ConditionItemBinding conditionItem, RemindItemBinding remindItem, CheckBox conditionCheckbox, LinearLayout addConditionLayout, LinearLayout bottomLineView, TextView noGpsText, TextView conditionTitleTv) {
        this.root = root;
        this.conditionItem = conditionItem;
        this.remindItem = remindItem;
        this.conditionCheckbox = conditionCheckbox;
        this.addConditionLayout = addConditionLayout;
        this.bottomLineView = bottomLineView;
        this.noGpsText = noGpsText;
        this.conditionTitleTv = conditionTitleTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ConditionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConditionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.condition, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ConditionBinding bind(View view) {
        return new ConditionBinding((LinearLayout) view,
                ConditionItemBinding.bind(view.findViewById(R.id.condition_item)),
                RemindItemBinding.bind(view.findViewById(R.id.remind_item)),
                view.findViewById(R.id.condition_checkbox),
                view.findViewById(R.id.add_condition_layout),
                view.findViewById(R.id.bottom_line_view),
                view.findViewById(R.id.no_gps_text),
                view.findViewById(R.id.condition_title_tv));
    }
}
