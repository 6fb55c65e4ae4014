package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCheckBox;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/** View binding of layout dialog_checkbox. */
public final class DialogCheckboxBinding {
    private final LinearLayout root;
    public final LocoCheckBox dialogCheckbox;
    public final LocoBrandColorTextView dialogPositiveTv;
    public final LocoBrandColorTextView dialogNegativeTv;
    public final TextView dialogTitleTv;

    private DialogCheckboxBinding(LinearLayout root, LocoCheckBox dialogCheckbox, LocoBrandColorTextView dialogPositiveTv, LocoBrandColorTextView dialogNegativeTv, TextView dialogTitleTv) {
        this.root = root;
        this.dialogCheckbox = dialogCheckbox;
        this.dialogPositiveTv = dialogPositiveTv;
        this.dialogNegativeTv = dialogNegativeTv;
        this.dialogTitleTv = dialogTitleTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DialogCheckboxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogCheckboxBinding bind(View view) {
        return new DialogCheckboxBinding((LinearLayout) view,
                view.findViewById(R.id.dialog_checkbox),
                view.findViewById(R.id.dialog_positive_tv),
                view.findViewById(R.id.dialog_negative_tv),
                view.findViewById(R.id.dialog_title_tv));
    }
}
