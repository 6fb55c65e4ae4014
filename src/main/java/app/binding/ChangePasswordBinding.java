package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoTextInputEditText;

/** View binding of layout change_password. */
public final class ChangePasswordBinding {
    private final LinearLayout root;
    public final ImageView btnBack;
    public final LocoTextInputEditText currPassword;
    public final ImageView imgShowCurrentPass;
    public final LocoTextInputEditText password;
    public final ImageView imgShowPassword;
    public final LocoTextInputEditText confirmPassword;
    public final ImageView imgShowConfirmPass;
    public final LocoBrandColorTextView forgotPassword;
    public final Button btnSubmit;
    public final LoadingIndicatorView progressBar;

    private ChangePasswordBinding(LinearLayout root, ImageView btnBack, LocoTextInputEditText currPassword, ImageView imgShowCurrentPass, LocoTextInputEditText password, ImageView imgShowPassword, LocoTextInputEditText confirmPassword, ImageView imgShowConfirmPass, LocoBrandColorTextView forgotPassword, Button btnSubmit, LoadingIndicatorView progressBar) {
        this.root = root;
        this.btnBack = btnBack;
        this.currPassword = currPassword;
        this.imgShowCurrentPass = imgShowCurrentPass;
        this.password = password;
        this.imgShowPassword = imgShowPassword;
        this.confirmPassword = confirmPassword;
        this.imgShowConfirmPass = imgShowConfirmPass;
        this.forgotPassword = forgotPassword;
        this.btnSubmit = btnSubmit;
        this.progressBar = progressBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.change_password, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChangePasswordBinding bind(View view) {
        return new ChangePasswordBinding((LinearLayout) view,
                view.findViewById(R.id.btn_back),
                view.findViewById(R.id.curr_password),
                view.findViewById(R.id.img_show_current_pass),
                view.findViewById(R.id.password),
                view.findViewById(R.id.img_show_password),
                view.findViewById(R.id.confirm_password),
                view.findViewById(R.id.img_show_confirm_pass),
                view.findViewById(R.id.forgot_password),
                view.findViewById(R.id.btn_submit),
                view.findViewById(R.id.progress_bar));
    }
}
