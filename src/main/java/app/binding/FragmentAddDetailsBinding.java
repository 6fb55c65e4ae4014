package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDisclaimerBanner;
import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoEditTextView;

/** View binding of layout fragment_add_details. */
public final class FragmentAddDetailsBinding {
    private final LinearLayout root;
    public final LocoDropDown vfvLocation;
    public final LocoDisclaimerBanner supportBannerView;
    public final IncludeContactBinding includeContact;
    public final LocoEditTextView tavSupportRaiseTicket;
    public final LayoutDetailsButtonsBinding layoutDetailsButtons;

    private FragmentAddDetailsBinding(LinearLayout root, LocoDropDown vfvLocation, LocoDisclaimerBanner supportBannerView, IncludeContactBinding includeContact, LocoEditTextView tavSupportRaiseTicket, LayoutDetailsButtonsBinding layoutDetailsButtons) {
        this.root = root;
        this.vfvLocation = vfvLocation;
        this.supportBannerView = supportBannerView;
        this.includeContact = includeContact;
        this.tavSupportRaiseTicket = tavSupportRaiseTicket;
        this.layoutDetailsButtons = layoutDetailsButtons;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentAddDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAddDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_add_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentAddDetailsBinding bind(View view) {
        return new FragmentAddDetailsBinding((LinearLayout) view,
                view.findViewById(R.id.vfv_location),
                view.findViewById(R.id.support_banner_view),
                IncludeContactBinding.bind(view.findViewById(R.id.include_contact)),
                view.findViewById(R.id.tav_support_raise_ticket),
                LayoutDetailsButtonsBinding.bind(view.findViewById(R.id.layout_details_buttons)));
    }
}
