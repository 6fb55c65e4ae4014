package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;

/** View binding of layout confirm_dialog. */
public final class ConfirmDialogBinding {
    private final ConstraintLayout root;
    public final TextView descriptionTv;
    public final Button cancelButton;
    public final Button confirmButton;

    private ConfirmDialogBinding(ConstraintLayout root, TextView descriptionTv, Button cancelButton, Button confirmButton) {
        this.root = root;
        this.descriptionTv = descriptionTv;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ConfirmDialogBinding bind(View view) {
        return new ConfirmDialogBinding((ConstraintLayout) view,
                view.findViewById(R.id.description_tv),
                view.findViewById(R.id.cancel_button),
                view.findViewById(R.id.confirm_button));
    }
}
