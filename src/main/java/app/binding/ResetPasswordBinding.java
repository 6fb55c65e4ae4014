package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;

/** View binding of layout reset_password. */
public final class ResetPasswordBinding {
    private final LinearLayout root;
    public final ImageView backArrowIv;
    public final TextView resetPwdHeading;
    public final LocoTextInputEditText password;
    public final ImageView imgShowPass;
    public final LocoTextInputEditText confirmPassword;
    public final ImageView imgShowConfirmPass;
    public final Button submitButton;
    public final TextView cancelButton;
    public final ProgressBar progressBar;

    private ResetPasswordBinding(LinearLayout root, ImageView backArrowIv, TextView resetPwdHeading, LocoTextInputEditText password, ImageView imgShowPass, LocoTextInputEditText confirmPassword, ImageView imgShowConfirmPass, Button submitButton, TextView cancelButton, ProgressBar progressBar) {
        this.root = root;
        this.backArrowIv = backArrowIv;
        this.resetPwdHeading = resetPwdHeading;
        this.password = password;
        this.imgShowPass = imgShowPass;
        this.confirmPassword = confirmPassword;
        this.imgShowConfirmPass = imgShowConfirmPass;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.progressBar = progressBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ResetPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.reset_password, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ResetPasswordBinding bind(View view) {
        return new ResetPasswordBinding((LinearLayout) view,
                view.findViewById(R.id.back_arrow_iv),
                view.findViewById(R.id.reset_pwd_heading),
                view.findViewById(R.id.password),
                view.findViewById(R.id.img_show_pass),
                view.findViewById(R.id.confirm_password),
                view.findViewById(R.id.img_show_confirm_pass),
                view.findViewById(R.id.submit_button),
                view.findViewById(R.id.cancel_button),
                view.findViewById(R.id.progress_bar));
    }
}
