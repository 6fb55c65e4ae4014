package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import binding.InnerLayoutBinding;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import pin.PinEntryView;

/** View binding of layout billing_profile: the billing e-mail sheet (OTP, then the found profile). */
public final class BillingProfileBinding {
    private final LinearLayout root;
    public final LocoEditTextView accountInput;
    public final BillingAddressBindingBinding profileCard;
    public final PinEntryView pinEntry;
    public final MaterialButton continueButton;
    public final InnerLayoutBinding innerLayout;
    public final TextView countdownText;
    public final TextView addProfileHint;
    public final TextView addProfileSubtitle;
    public final TextView pinLabel;
    public final TextView resendText;

    private BillingProfileBinding(View view) {
        this.root = (LinearLayout) view;
        this.accountInput = view.findViewById(R.id.account_input);
        this.profileCard = BillingAddressBindingBinding.bind(view.findViewById(R.id.profile_card));
        this.pinEntry = view.findViewById(R.id.pin_entry);
        this.continueButton = view.findViewById(R.id.continue_button);
        this.innerLayout = InnerLayoutBinding.bind(view.findViewById(R.id.inner_layout));
        this.countdownText = view.findViewById(R.id.countdown_text);
        this.addProfileHint = view.findViewById(R.id.add_profile_hint);
        this.addProfileSubtitle = view.findViewById(R.id.add_profile_subtitle);
        this.pinLabel = view.findViewById(R.id.pin_label);
        this.resendText = view.findViewById(R.id.resend_text);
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
        return new BillingProfileBinding(view);
    }
}
