package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout billing_address_binding_databinding. */
public final class BillingAddressBindingBinding {
    private final LinearLayout root;
    public final RadioButton radioBtn;
    public final TextView nameTv;
    public final TextView emailTv;
    public final TextView addressTv;
    public final TextView gstNoTv;
    public final TextView useProfileBtn;

    private BillingAddressBindingBinding(View view) {
        this.root = (LinearLayout) view;
        this.radioBtn = view.findViewById(R.id.radio_btn);
        this.nameTv = view.findViewById(R.id.name_tv);
        this.emailTv = view.findViewById(R.id.email_tv);
        this.addressTv = view.findViewById(R.id.address_tv);
        this.gstNoTv = view.findViewById(R.id.gst_no_tv);
        this.useProfileBtn = view.findViewById(R.id.use_profile_btn);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BillingAddressBindingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BillingAddressBindingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.billing_address_binding_databinding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BillingAddressBindingBinding bind(View view) {
        return new BillingAddressBindingBinding(view);
    }
}
