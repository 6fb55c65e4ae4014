package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoStickyDualHorizontalButtons;

/** View binding of layout confirmation_dialog. */
public final class ConfirmationDialogBinding {
    private final ConstraintLayout root;
    public final LocoConstraintLayoutCard dialogCardLayout;
    public final TextView dialogTitleTv;
    public final TextView dialogDescriptionTv;
    public final LocoStickyDualHorizontalButtons dualButtons;

    private ConfirmationDialogBinding(ConstraintLayout root, LocoConstraintLayoutCard dialogCardLayout, TextView dialogTitleTv, TextView dialogDescriptionTv, LocoStickyDualHorizontalButtons dualButtons) {
        this.root = root;
        this.dialogCardLayout = dialogCardLayout;
        this.dialogTitleTv = dialogTitleTv;
        this.dialogDescriptionTv = dialogDescriptionTv;
        this.dualButtons = dualButtons;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConfirmationDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConfirmationDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.confirmation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ConfirmationDialogBinding bind(View view) {
        return new ConfirmationDialogBinding((ConstraintLayout) view,
                view.findViewById(R.id.dialog_card_layout),
                view.findViewById(R.id.dialog_title_tv),
                view.findViewById(R.id.dialog_description_tv),
                view.findViewById(R.id.dual_buttons));
    }
}
