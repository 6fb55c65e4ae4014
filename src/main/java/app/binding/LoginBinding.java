package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.user.login.SupportContactView;

/** View binding of layout fragment_login. */
public final class LoginBinding {
    private final ScrollView root;
    public final ScrollView loginRoot;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final FrameLayout passwordToggle;
    public final ImageView passwordToggleIcon;
    public final TextView forgotPassword;
    public final Button loginButton;
    public final TextView ssoLoginButton;
    public final LinearLayout cancelButton;
    public final SupportContactView contactView;
    public final LayoutLoginFooterBinding footer;

    private LoginBinding(ScrollView root, EditText usernameInput, EditText passwordInput,
            FrameLayout passwordToggle, ImageView passwordToggleIcon, TextView forgotPassword,
            Button loginButton, TextView ssoLoginButton, LinearLayout cancelButton, SupportContactView contactView,
            LayoutLoginFooterBinding footer) {
        this.root = root;
        this.loginRoot = root;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.passwordToggle = passwordToggle;
        this.passwordToggleIcon = passwordToggleIcon;
        this.forgotPassword = forgotPassword;
        this.loginButton = loginButton;
        this.ssoLoginButton = ssoLoginButton;
        this.cancelButton = cancelButton;
        this.contactView = contactView;
        this.footer = footer;
    }

    public ScrollView getRoot() {
        return root;
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LoginBinding bind(View view) {
        return new LoginBinding((ScrollView) view, view.findViewById(R.id.et_username),
                view.findViewById(R.id.et_password), view.findViewById(R.id.iv_passward_toggle),
                view.findViewById(R.id.iv_password_toggle_icon), view.findViewById(R.id.tv_forgot_password),
                view.findViewById(R.id.btn_login), view.findViewById(R.id.tv_sso_login), view.findViewById(R.id.ll_cancel_btn),
                view.findViewById(R.id.contact_view),
                LayoutLoginFooterBinding.bind(view.findViewById(R.id.footer)));
    }
}
