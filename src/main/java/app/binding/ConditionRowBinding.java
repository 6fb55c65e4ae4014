package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout condition_row. */
public final class ConditionRowBinding {
    private final ConstraintLayout root;
    public final ConditionBinding conditionByTime;
    public final ConditionBinding conditionByMileage;
    public final ConditionBinding conditionByEngineHours;
    public final TextView conditionStatusTv;
    public final FrameLayout removeConditionFl;
    public final LinearLayout addConditionLayout;
    public final LinearLayout bottomLineView;
    public final ConditionItemBinding conditionItem;
    public final RemindItemBinding remindItem;
    public final TextView noGpsText;
    public final View conditions;
    public final TextView addMoreTv;
    public final TextView removeTv;
    public final EditText timeIntervalEt;

    private ConditionRowBinding(ConstraintLayout root, ConditionBinding conditionByTime, ConditionBinding conditionByMileage, ConditionBinding conditionByEngineHours, TextView conditionStatusTv, FrameLayout removeConditionFl, LinearLayout addConditionLayout, LinearLayout bottomLineView, ConditionItemBinding conditionItem, RemindItemBinding remindItem, TextView noGpsText, View conditions, TextView addMoreTv, TextView removeTv, EditText timeIntervalEt) {
        this.root = root;
        this.conditionByTime = conditionByTime;
        this.conditionByMileage = conditionByMileage;
        this.conditionByEngineHours = conditionByEngineHours;
        this.conditionStatusTv = conditionStatusTv;
        this.removeConditionFl = removeConditionFl;
        this.addConditionLayout = addConditionLayout;
        this.bottomLineView = bottomLineView;
        this.conditionItem = conditionItem;
        this.remindItem = remindItem;
        this.noGpsText = noGpsText;
        this.conditions = conditions;
        this.addMoreTv = addMoreTv;
        this.removeTv = removeTv;
        this.timeIntervalEt = timeIntervalEt;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConditionRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConditionRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.condition_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ConditionRowBinding bind(View view) {
        return new ConditionRowBinding((ConstraintLayout) view,
                ConditionBinding.bind(view.findViewById(R.id.condition_by_time)),
                ConditionBinding.bind(view.findViewById(R.id.condition_by_mileage)),
                ConditionBinding.bind(view.findViewById(R.id.condition_by_engine_hours)),
                view.findViewById(R.id.condition_status_tv),
                view.findViewById(R.id.remove_condition_fl),
                view.findViewById(R.id.add_condition_layout),
                view.findViewById(R.id.bottom_line_view),
                ConditionItemBinding.bind(view.findViewById(R.id.condition_item)),
                RemindItemBinding.bind(view.findViewById(R.id.remind_item)),
                view.findViewById(R.id.no_gps_text),
                view.findViewById(R.id.conditions),
                view.findViewById(R.id.add_more_tv),
                view.findViewById(R.id.remove_tv),
                view.findViewById(R.id.time_interval_et));
    }
}
