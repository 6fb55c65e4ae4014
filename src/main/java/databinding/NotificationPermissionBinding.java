package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout notification_permission. */
public final class NotificationPermissionBinding {
    private final LinearLayout root;
    public final MaterialButton allowButton;
    public final MaterialButton skipButton;

    private NotificationPermissionBinding(LinearLayout root, MaterialButton allowButton, MaterialButton skipButton) {
        this.root = root;
        this.allowButton = allowButton;
        this.skipButton = skipButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NotificationPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificationPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.notification_permission, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NotificationPermissionBinding bind(View view) {
        return new NotificationPermissionBinding((LinearLayout) view,
                view.findViewById(R.id.allow_button),
                view.findViewById(R.id.skip_button));
    }
}
