package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;

/** View binding of layout profile. */
public final class ProfileBinding {
    private final LinearLayout root;
    public final LinearLayout headerLayout;
    public final ImageView ivTimezoneArrow;
    public final View observe;
    public final LinearLayout selectIconLayout;
    public final MaterialButton refreshButton;
    public final LinearLayout languageLayout;
    public final LinearLayout phoneNumberLayout;
    public final LinearLayout changePasswordLayout;
    public final LinearLayout timezoneLayout;
    public final LinearLayout feedbackLayout;
    public final TextView verifyStatus;
    public final ViewLoaderBinding loader;
    public final TextView emailText;
    public final TextView timezoneText;
    public final TextView inputName;
    public final TextView loginId;
    public final TextView companyName;
    public final TextView redDotLangauge;
    public final LocoImageView verifyStatusPhoneIv;
    public final TextView inputPhone;
    public final ImageView languageIcon;
    public final TextView versionText;

    private ProfileBinding(LinearLayout root, LinearLayout headerLayout, ImageView ivTimezoneArrow, View observe, LinearLayout selectIconLayout, MaterialButton refreshButton, LinearLayout languageLayout, LinearLayout phoneNumberLayout, LinearLayout changePasswordLayout, LinearLayout timezoneLayout, LinearLayout feedbackLayout, TextView verifyStatus, ViewLoaderBinding loader, TextView emailText, TextView timezoneText, TextView inputName, TextView loginId, TextView companyName, TextView redDotLangauge, LocoImageView verifyStatusPhoneIv, TextView inputPhone, ImageView languageIcon, TextView versionText) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.ivTimezoneArrow = ivTimezoneArrow;
        this.observe = observe;
        this.selectIconLayout = selectIconLayout;
        this.refreshButton = refreshButton;
        this.languageLayout = languageLayout;
        this.phoneNumberLayout = phoneNumberLayout;
        this.changePasswordLayout = changePasswordLayout;
        this.timezoneLayout = timezoneLayout;
        this.feedbackLayout = feedbackLayout;
        this.verifyStatus = verifyStatus;
        this.loader = loader;
        this.emailText = emailText;
        this.timezoneText = timezoneText;
        this.inputName = inputName;
        this.loginId = loginId;
        this.companyName = companyName;
        this.redDotLangauge = redDotLangauge;
        this.verifyStatusPhoneIv = verifyStatusPhoneIv;
        this.inputPhone = inputPhone;
        this.languageIcon = languageIcon;
        this.versionText = versionText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.profile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ProfileBinding bind(View view) {
        return new ProfileBinding((LinearLayout) view,
                view.findViewById(R.id.header_layout),
                view.findViewById(R.id.iv_timezone_arrow),
                view.findViewById(R.id.observe),
                view.findViewById(R.id.select_icon_layout),
                view.findViewById(R.id.refresh_button),
                view.findViewById(R.id.language_layout),
                view.findViewById(R.id.phone_number_layout),
                view.findViewById(R.id.change_password_layout),
                view.findViewById(R.id.timezone_layout),
                view.findViewById(R.id.feedback_layout),
                view.findViewById(R.id.verify_status),
                ViewLoaderBinding.bind(view.findViewById(R.id.loader)),
                view.findViewById(R.id.email_text),
                view.findViewById(R.id.timezone_text),
                view.findViewById(R.id.input_name),
                view.findViewById(R.id.login_id),
                view.findViewById(R.id.company_name),
                view.findViewById(R.id.red_dot_langauge),
                view.findViewById(R.id.verify_status_phone_iv),
                view.findViewById(R.id.input_phone),
                view.findViewById(R.id.language_icon),
                view.findViewById(R.id.version_text));
    }
}
