package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.newWidgets.LocoEditTextWithDropDown;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout add_billing_details. */
public final class AddBillingDetailsBinding {
    private final LinearLayout root;
    public final LinearLayout phoneNumberLayout;
    public final RadioGroup gstRadioGroup;
    public final CompoundButton withoutGstRadio;
    public final LocoTextView gstInfoText;
    public final LocoEditTextView gstNumberInput;
    public final CompoundButton withGstRadio;
    public final LocoEditTextView countryDropDown;
    public final LocoEditTextView stateDropDown;
    public final LocoEditTextView cityDropDown;
    public final LocoEditTextView pincodeDropDown;
    public final LocoEditTextWithDropDown contactInput;
    public final LocoEditTextWithDropDown regionInput;
    public final EditText districtInput;

    private AddBillingDetailsBinding(LinearLayout root, LinearLayout phoneNumberLayout, RadioGroup gstRadioGroup, CompoundButton withoutGstRadio, LocoTextView gstInfoText, LocoEditTextView gstNumberInput, CompoundButton withGstRadio, LocoEditTextView countryDropDown, LocoEditTextView stateDropDown, LocoEditTextView cityDropDown, LocoEditTextView pincodeDropDown, LocoEditTextWithDropDown contactInput, LocoEditTextWithDropDown regionInput, EditText districtInput) {
        this.root = root;
        this.phoneNumberLayout = phoneNumberLayout;
        this.gstRadioGroup = gstRadioGroup;
        this.withoutGstRadio = withoutGstRadio;
        this.gstInfoText = gstInfoText;
        this.gstNumberInput = gstNumberInput;
        this.withGstRadio = withGstRadio;
        this.countryDropDown = countryDropDown;
        this.stateDropDown = stateDropDown;
        this.cityDropDown = cityDropDown;
        this.pincodeDropDown = pincodeDropDown;
        this.contactInput = contactInput;
        this.regionInput = regionInput;
        this.districtInput = districtInput;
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
        return bind(view);
    }

    public static AddBillingDetailsBinding bind(View view) {
        return new AddBillingDetailsBinding((LinearLayout) view,
                view.findViewById(R.id.phone_number_layout),
                view.findViewById(R.id.gst_radio_group),
                view.findViewById(R.id.without_gst_radio),
                view.findViewById(R.id.gst_info_text),
                view.findViewById(R.id.gst_number_input),
                view.findViewById(R.id.with_gst_radio),
                view.findViewById(R.id.country_drop_down),
                view.findViewById(R.id.state_drop_down),
                view.findViewById(R.id.city_drop_down),
                view.findViewById(R.id.pincode_drop_down),
                view.findViewById(R.id.contact_input),
                view.findViewById(R.id.region_input),
                view.findViewById(R.id.district_input));
    }
}
