package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout profile_binding. */
public final class ProfileBindingBinding {
    private final LinearLayout root;
    public final TextView versionText;

    private ProfileBindingBinding(LinearLayout root, TextView versionText) {
        this.root = root;
        this.versionText = versionText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ProfileBindingBinding bind(View view) {
        return new ProfileBindingBinding((LinearLayout) view,
                view.findViewById(R.id.version_text));
    }
}
