package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout billing_address_binding_databinding. */
public final class BillingAddressBindingBinding {
    private final LinearLayout root;

    private BillingAddressBindingBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BillingAddressBindingBinding bind(View view) {
        return new BillingAddressBindingBinding((LinearLayout) view);
    }
}
