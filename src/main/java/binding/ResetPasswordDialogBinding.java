package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout reset_password_dialog. */
public final class ResetPasswordDialogBinding {
    private final LinearLayout root;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;

    private ResetPasswordDialogBinding(LinearLayout root, MaterialButton confirmButton, MaterialButton cancelButton) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ResetPasswordDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResetPasswordDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.reset_password_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ResetPasswordDialogBinding bind(View view) {
        return new ResetPasswordDialogBinding((LinearLayout) view,
                view.findViewById(R.id.confirm_button),
                view.findViewById(R.id.cancel_button));
    }
}
