package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import binding.ContactInfoBinding;
import com.ixlevio.R;

/** View binding of layout onboarding_cards. */
public final class OnboardingCardsBinding {
    private final LinearLayout root;
    public final OnboardingCardItemBinding addDeviceContainer;
    public final OnboardingCardItemBinding buyDeviceCard;
    public final OnboardingCardItemBinding pendingInstallationLayout;
    public final ContactInfoBinding addNumberView;

    private OnboardingCardsBinding(View root) {
        this.root = (LinearLayout) root;
        this.addDeviceContainer = OnboardingCardItemBinding.bind(root.findViewById(R.id.add_device_container));
        this.buyDeviceCard = OnboardingCardItemBinding.bind(root.findViewById(R.id.buy_device_card));
        this.pendingInstallationLayout = OnboardingCardItemBinding.bind(root.findViewById(R.id.pending_installation_layout));
        this.addNumberView = ContactInfoBinding.bind(root.findViewById(R.id.add_number_view));
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static OnboardingCardsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingCardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.onboarding_cards, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OnboardingCardsBinding bind(View view) {
        return new OnboardingCardsBinding(view);
    }
}
