package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlevio.R;

/** View binding of layout forgot_password. */
public final class ForgotPasswordBinding {
    private final LinearLayout root;
    public final ImageView backArrowIv;
    public final TextView forgotPwdHeading;
    public final CountryCodeSpinner phoneWidget;
    public final TextInputLayout inputLayout;
    public final TextInputEditText emailInput;
    public final TextView toggleInputTv;
    public final Button submitButton;
    public final ProgressBar progressBar;

    private ForgotPasswordBinding(LinearLayout root, ImageView backArrowIv, TextView forgotPwdHeading, CountryCodeSpinner phoneWidget, TextInputLayout inputLayout, TextInputEditText emailInput, TextView toggleInputTv, Button submitButton, ProgressBar progressBar) {
        this.root = root;
        this.backArrowIv = backArrowIv;
        this.forgotPwdHeading = forgotPwdHeading;
        this.phoneWidget = phoneWidget;
        this.inputLayout = inputLayout;
        this.emailInput = emailInput;
        this.toggleInputTv = toggleInputTv;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ForgotPasswordBinding bind(View view) {
        return new ForgotPasswordBinding((LinearLayout) view,
                view.findViewById(R.id.back_arrow_iv),
                view.findViewById(R.id.forgot_pwd_heading),
                CountryCodeSpinner.bind(view.findViewById(R.id.phone_widget)),
                view.findViewById(R.id.input_layout),
                view.findViewById(R.id.email_input),
                view.findViewById(R.id.toggle_input_tv),
                view.findViewById(R.id.submit_button),
                view.findViewById(R.id.progress_bar));
    }
}
