package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout day_wise_time_range. */
public final class DayWiseTimeRangeBinding {
    private final LinearLayout root;
    public final CheckBox checkBox;
    public final LinearLayout dayLayoutLl;
    public final LinearLayout dayChipsLayout;
    public final LinearLayout timeSelectionLayoutGroup;
    public final TextView workingDaysErrorTv;
    public final TextView txtLabel;
    public final TextView descTxt;

    private DayWiseTimeRangeBinding(LinearLayout root, CheckBox checkBox, LinearLayout dayLayoutLl, LinearLayout dayChipsLayout, LinearLayout timeSelectionLayoutGroup, TextView workingDaysErrorTv, TextView txtLabel, TextView descTxt) {
        this.root = root;
        this.checkBox = checkBox;
        this.dayLayoutLl = dayLayoutLl;
        this.dayChipsLayout = dayChipsLayout;
        this.timeSelectionLayoutGroup = timeSelectionLayoutGroup;
        this.workingDaysErrorTv = workingDaysErrorTv;
        this.txtLabel = txtLabel;
        this.descTxt = descTxt;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DayWiseTimeRangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DayWiseTimeRangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.day_wise_time_range, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DayWiseTimeRangeBinding bind(View view) {
        return new DayWiseTimeRangeBinding((LinearLayout) view,
                view.findViewById(R.id.check_box),
                view.findViewById(R.id.day_layout_ll),
                view.findViewById(R.id.day_chips_layout),
                view.findViewById(R.id.time_selection_layout_group),
                view.findViewById(R.id.working_days_error_tv),
                view.findViewById(R.id.txt_label),
                view.findViewById(R.id.desc_txt));
    }
}
