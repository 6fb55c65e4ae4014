package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoCustomCheckBox;

/** View binding of layout task_row. */
public final class TaskRowBinding {
    private final ConstraintLayout root;
    public final LocoCustomCheckBox selectCheckBox;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LocoBrandColorTextView clearSelectionText;
    public final LinearLayout rowView;
    public final LocoBrandColorTextView resetTv;
    public final LocoCustomCheckBox checkbox;
    public final TextView filterNameTv;

    private TaskRowBinding(ConstraintLayout root, LocoCustomCheckBox selectCheckBox, TextView titleText, TextView subtitleText, LocoBrandColorTextView clearSelectionText, LinearLayout rowView, LocoBrandColorTextView resetTv, LocoCustomCheckBox checkbox, TextView filterNameTv) {
        this.root = root;
        this.selectCheckBox = selectCheckBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.clearSelectionText = clearSelectionText;
        this.rowView = rowView;
        this.resetTv = resetTv;
        this.checkbox = checkbox;
        this.filterNameTv = filterNameTv;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static TaskRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TaskRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.task_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TaskRowBinding bind(View view) {
        return new TaskRowBinding((ConstraintLayout) view,
                view.findViewById(R.id.select_check_box),
                view.findViewById(R.id.title_text),
                view.findViewById(R.id.subtitle_text),
                view.findViewById(R.id.clear_selection_text),
                view.findViewById(R.id.row_view),
                view.findViewById(R.id.reset_tv),
                view.findViewById(R.id.checkbox),
                view.findViewById(R.id.filter_name_tv));
    }
}
