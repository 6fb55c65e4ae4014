package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout fragment_add_schedule_set_schedule. */
public final class FragmentAddScheduleSetScheduleBinding {
    private final LinearLayout root;
    public final RecurringLayoutBinding recurringLayout;
    public final MaterialButton continueBtn;
    public final LinearLayout editableGroup;
    public final TextView nonEditableTv;
    public final TextView recurringOption;
    public final TextView recurringLabel;
    public final TextView onlyOnceOption;
    public final TextView onlyOnceLabel;
    public final OnlyOnceLayoutBinding onlyOnceLayout;

    private FragmentAddScheduleSetScheduleBinding(LinearLayout root, RecurringLayoutBinding recurringLayout, MaterialButton continueBtn, LinearLayout editableGroup, TextView nonEditableTv, TextView recurringOption, TextView recurringLabel, TextView onlyOnceOption, TextView onlyOnceLabel, OnlyOnceLayoutBinding onlyOnceLayout) {
        this.root = root;
        this.recurringLayout = recurringLayout;
        this.continueBtn = continueBtn;
        this.editableGroup = editableGroup;
        this.nonEditableTv = nonEditableTv;
        this.recurringOption = recurringOption;
        this.recurringLabel = recurringLabel;
        this.onlyOnceOption = onlyOnceOption;
        this.onlyOnceLabel = onlyOnceLabel;
        this.onlyOnceLayout = onlyOnceLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentAddScheduleSetScheduleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAddScheduleSetScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_add_schedule_set_schedule, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentAddScheduleSetScheduleBinding bind(View view) {
        return new FragmentAddScheduleSetScheduleBinding((LinearLayout) view,
                RecurringLayoutBinding.bind(view.findViewById(R.id.recurring_layout)),
                view.findViewById(R.id.continue_btn),
                view.findViewById(R.id.editable_group),
                view.findViewById(R.id.non_editable_tv),
                view.findViewById(R.id.recurring_option),
                view.findViewById(R.id.recurring_label),
                view.findViewById(R.id.only_once_option),
                view.findViewById(R.id.only_once_label),
                OnlyOnceLayoutBinding.bind(view.findViewById(R.id.only_once_layout)));
    }
}
