package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout item_billing_address. */
public final class ItemBillingAddressBinding {
    private final LinearLayoutCompat root;
    public final LocoTextView nameTv;
    public final LocoTextView gstNoTv;
    public final LocoTextView emailTv;
    public final LocoTextView addressTv;
    public final CheckBox checkBox;

    private ItemBillingAddressBinding(LinearLayoutCompat root, LocoTextView nameTv, LocoTextView gstNoTv, LocoTextView emailTv, LocoTextView addressTv, CheckBox checkBox) {
        this.root = root;
        this.nameTv = nameTv;
        this.gstNoTv = gstNoTv;
        this.emailTv = emailTv;
        this.addressTv = addressTv;
        this.checkBox = checkBox;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static ItemBillingAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBillingAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_billing_address, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemBillingAddressBinding bind(View view) {
        return new ItemBillingAddressBinding((LinearLayoutCompat) view,
                view.findViewById(R.id.name_tv),
                view.findViewById(R.id.gst_no_tv),
                view.findViewById(R.id.email_tv),
                view.findViewById(R.id.address_tv),
                view.findViewById(R.id.check_box));
    }
}
