package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlevio.R;

/** View binding of layout billing_profile. */
public final class BillingProfileBinding {
    private final LinearLayout root;
    public final TextInputLayout accountInput;
    public final ProfileCardBinding profileCard;
    public final PinEntryBinding pinEntry;
    public final MaterialButton continueButton;
    public final LinearLayout innerLayout;
    public final TextView countdownText;
    public final View addProfileHint;
    public final TextView addProfileSubtitle;
    public final TextView pinLabel;
    public final TextView resendText;

    private BillingProfileBinding(LinearLayout root, TextInputLayout accountInput, ProfileCardBinding profileCard, PinEntryBinding pinEntry, MaterialButton continueButton, LinearLayout innerLayout, TextView countdownText, View addProfileHint, TextView addProfileSubtitle, TextView pinLabel, TextView resendText) {
        this.root = root;
        this.accountInput = accountInput;
        this.profileCard = profileCard;
        this.pinEntry = pinEntry;
        this.continueButton = continueButton;
        this.innerLayout = innerLayout;
        this.countdownText = countdownText;
        this.addProfileHint = addProfileHint;
        this.addProfileSubtitle = addProfileSubtitle;
        this.pinLabel = pinLabel;
        this.resendText = resendText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BillingProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BillingProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.billing_profile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BillingProfileBinding bind(View view) {
        return new BillingProfileBinding((LinearLayout) view,
                view.findViewById(R.id.account_input),
                ProfileCardBinding.bind(view.findViewById(R.id.profile_card)),
                PinEntryBinding.bind(view.findViewById(R.id.pin_entry)),
                view.findViewById(R.id.continue_button),
                view.findViewById(R.id.inner_layout),
                view.findViewById(R.id.countdown_text),
                view.findViewById(R.id.add_profile_hint),
                view.findViewById(R.id.add_profile_subtitle),
                view.findViewById(R.id.pin_label),
                view.findViewById(R.id.resend_text));
    }
}
