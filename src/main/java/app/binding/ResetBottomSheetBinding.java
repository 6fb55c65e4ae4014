package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;

/** View binding of layout reset_bottom_sheet. */
public final class ResetBottomSheetBinding {
    private final LinearLayout root;
    public final TextView title;
    public final TextView description;
    public final LocoDualHorizontalButtons dualHorizontalButton;
    public final LocoPrimaryButton primaryButton;
    public final View showState;

    private ResetBottomSheetBinding(LinearLayout root, TextView title, TextView description, LocoDualHorizontalButtons dualHorizontalButton, LocoPrimaryButton primaryButton, View showState) {
        this.root = root;
        this.title = title;
        this.description = description;
        this.dualHorizontalButton = dualHorizontalButton;
        this.primaryButton = primaryButton;
        this.showState = showState;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ResetBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResetBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.reset_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ResetBottomSheetBinding bind(View view) {
        return new ResetBottomSheetBinding((LinearLayout) view,
                view.findViewById(R.id.title),
                view.findViewById(R.id.description),
                view.findViewById(R.id.dual_horizontal_button),
                view.findViewById(R.id.primary_button),
                view.findViewById(R.id.show_state));
    }
}
