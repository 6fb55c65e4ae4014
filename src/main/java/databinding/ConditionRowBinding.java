package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout condition_row. */
public final class ConditionRowBinding {
    private final LinearLayout root;
    public final TextView conditionStatusTv;
    public final ConditionByTimeBinding conditionByTime;
    public final ConditionByMileageBinding conditionByMileage;
    public final ConditionByEngineHoursBinding conditionByEngineHours;
    public final FrameLayout removeConditionFl;
    public final LinearLayout addConditionLayout;
    public final LinearLayout bottomLineView;
    public final ConditionItemBinding conditionItem;
    public final RemindItemBinding remindItem;
    public final TextView noGpsText;
    public final TextView conditionValueTv;
    public final TextView conditionMessageTv;
    public final View conditions;
    public final TextView addMoreTv;
    public final TextView removeTv;
    public final EditText timeIntervalEt;

    private ConditionRowBinding(LinearLayout root, TextView conditionStatusTv, ConditionByTimeBinding conditionByTime, ConditionByMileageBinding conditionByMileage, ConditionByEngineHoursBinding conditionByEngineHours, FrameLayout removeConditionFl, LinearLayout addConditionLayout, LinearLayout bottomLineView, ConditionItemBinding conditionItem, RemindItemBinding remindItem, TextView noGpsText, TextView conditionValueTv, TextView conditionMessageTv, View conditions, TextView addMoreTv, TextView removeTv, EditText timeIntervalEt) {
        this.root = root;
        this.conditionStatusTv = conditionStatusTv;
        this.conditionByTime = conditionByTime;
        this.conditionByMileage = conditionByMileage;
        this.conditionByEngineHours = conditionByEngineHours;
        this.removeConditionFl = removeConditionFl;
        this.addConditionLayout = addConditionLayout;
        this.bottomLineView = bottomLineView;
        this.conditionItem = conditionItem;
        this.remindItem = remindItem;
        this.noGpsText = noGpsText;
        this.conditionValueTv = conditionValueTv;
        this.conditionMessageTv = conditionMessageTv;
        this.conditions = conditions;
        this.addMoreTv = addMoreTv;
        this.removeTv = removeTv;
        this.timeIntervalEt = timeIntervalEt;
    }

    public LinearLayout getRoot() {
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
        return new ConditionRowBinding((LinearLayout) view,
                view.findViewById(R.id.condition_status_tv),
                ConditionByTimeBinding.bind(view.findViewById(R.id.condition_by_time)),
                ConditionByMileageBinding.bind(view.findViewById(R.id.condition_by_mileage)),
                ConditionByEngineHoursBinding.bind(view.findViewById(R.id.condition_by_engine_hours)),
                view.findViewById(R.id.remove_condition_fl),
                view.findViewById(R.id.add_condition_layout),
                view.findViewById(R.id.bottom_line_view),
                ConditionItemBinding.bind(view.findViewById(R.id.condition_item)),
                RemindItemBinding.bind(view.findViewById(R.id.remind_item)),
                view.findViewById(R.id.no_gps_text),
                view.findViewById(R.id.condition_value_tv),
                view.findViewById(R.id.condition_message_tv),
                view.findViewById(R.id.conditions),
                view.findViewById(R.id.add_more_tv),
                view.findViewById(R.id.remove_tv),
                view.findViewById(R.id.time_interval_et));
    }
}
