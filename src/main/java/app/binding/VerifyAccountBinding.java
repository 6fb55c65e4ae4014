package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout verify_account. */
public final class VerifyAccountBinding {
    private final LinearLayout root;
    public final ImageView backArrowIv;
    public final TextView verifyAccHeading;
    public final TextView phoneText;
    public final EditText etOtp;
    public final TextView otpTimer;
    public final TextView resendText;
    public final Button verifyButton;
    public final ProgressBar progressBar;

    private VerifyAccountBinding(LinearLayout root, ImageView backArrowIv, TextView verifyAccHeading, TextView phoneText, EditText etOtp, TextView otpTimer, TextView resendText, Button verifyButton, ProgressBar progressBar) {
        this.root = root;
        this.backArrowIv = backArrowIv;
        this.verifyAccHeading = verifyAccHeading;
        this.phoneText = phoneText;
        this.etOtp = etOtp;
        this.otpTimer = otpTimer;
        this.resendText = resendText;
        this.verifyButton = verifyButton;
        this.progressBar = progressBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VerifyAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VerifyAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.verify_account, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VerifyAccountBinding bind(View view) {
        return new VerifyAccountBinding((LinearLayout) view,
                view.findViewById(R.id.back_arrow_iv),
                view.findViewById(R.id.verify_acc_heading),
                view.findViewById(R.id.phone_text),
                view.findViewById(R.id.et_otp),
                view.findViewById(R.id.otp_timer),
                view.findViewById(R.id.resend_text),
                view.findViewById(R.id.verify_button),
                view.findViewById(R.id.progress_bar));
    }
}
