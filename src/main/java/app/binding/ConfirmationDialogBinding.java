package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout confirmation_dialog. */
public final class ConfirmationDialogBinding {
    private final ConstraintLayout root;
    public final TextView dialogTitleTv;
    public final TextView dialogDescriptionTv;
    public final View dualButtons;

    private ConfirmationDialogBinding(ConstraintLayout root, TextView dialogTitleTv, TextView dialogDescriptionTv, View dualButtons) {
        this.root = root;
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
                view.findViewById(R.id.dialog_title_tv),
                view.findViewById(R.id.dialog_description_tv),
                view.findViewById(R.id.dual_buttons));
    }
}
