package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import binding.PhoneNumberLayoutBinding;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout add_billing_details: the billing setup's first step. */
public final class AddBillingDetailsBinding {
    private final LinearLayout root;
    public final PhoneNumberLayoutBinding phoneNumberLayout;
    public final RadioGroup gstRadioGroup;
    public final CompoundButton withoutGstRadio;
    public final LocoTextView gstInfoText;
    public final LocoEditTextView gstNumberInput;
    public final CompoundButton withGstRadio;
    public final LocoDropDown countryDropDown;
    public final LocoDropDown stateDropDown;
    public final LocoDropDown cityDropDown;
    public final LocoDropDown pincodeDropDown;
    public final LocoEditTextView contactInput;
    public final LocoEditTextView regionInput;
    public final LocoEditTextView districtInput;

    private AddBillingDetailsBinding(View view) {
        this.root = (LinearLayout) view;
        this.phoneNumberLayout = PhoneNumberLayoutBinding.bind(view.findViewById(R.id.phone_number_layout));
        this.gstRadioGroup = view.findViewById(R.id.gst_radio_group);
        this.withoutGstRadio = view.findViewById(R.id.without_gst_radio);
        this.gstInfoText = view.findViewById(R.id.gst_info_text);
        this.gstNumberInput = view.findViewById(R.id.gst_number_input);
        this.withGstRadio = view.findViewById(R.id.with_gst_radio);
        this.countryDropDown = view.findViewById(R.id.country_drop_down);
        this.stateDropDown = view.findViewById(R.id.state_drop_down);
        this.cityDropDown = view.findViewById(R.id.city_drop_down);
        this.pincodeDropDown = view.findViewById(R.id.pincode_drop_down);
        this.contactInput = view.findViewById(R.id.contact_input);
        this.regionInput = view.findViewById(R.id.region_input);
        this.districtInput = view.findViewById(R.id.district_input);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AddBillingDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddBillingDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.add_billing_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new AddBillingDetailsBinding(view);
    }
}
