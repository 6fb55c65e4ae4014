package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevio.R;

/** View binding of layout layout_please_register: the sign-up link and the language line. */
public final class LayoutPleaseRegisterBinding {
    private final LinearLayout root;
    public final TextView tvSignUp;
    public final TextView tvRegisterOrLog;

    private LayoutPleaseRegisterBinding(LinearLayout root, TextView tvSignUp, TextView tvRegisterOrLog) {
        this.root = root;
        this.tvSignUp = tvSignUp;
        this.tvRegisterOrLog = tvRegisterOrLog;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutPleaseRegisterBinding bind(View view) {
        return new LayoutPleaseRegisterBinding((LinearLayout) view, view.findViewById(R.id.tv_sign_up),
                view.findViewById(R.id.tv_register_or_log));
    }
}
