package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCustomToolbar;

/** View binding of layout activity_reset_password. */
public final class ActivityResetPasswordBinding {
    private final LinearLayout root;
    public final LocoCustomToolbar toolbar;
    public final FrameLayout fragmentContainer;

    private ActivityResetPasswordBinding(LinearLayout root, LocoCustomToolbar toolbar, FrameLayout fragmentContainer) {
        this.root = root;
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityResetPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityResetPasswordBinding bind(View view) {
        return new ActivityResetPasswordBinding((LinearLayout) view,
                view.findViewById(R.id.toolbar),
                view.findViewById(R.id.fragment_container));
    }
}
