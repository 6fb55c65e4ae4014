package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout logout_dialog. */
public final class LogoutDialogBinding {
    private final LinearLayout root;
    public final MaterialButton logoutButton;

    private LogoutDialogBinding(LinearLayout root, MaterialButton logoutButton) {
        this.root = root;
        this.logoutButton = logoutButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LogoutDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LogoutDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.logout_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LogoutDialogBinding bind(View view) {
        return new LogoutDialogBinding((LinearLayout) view,
                view.findViewById(R.id.logout_button));
    }
}
