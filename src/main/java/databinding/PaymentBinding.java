package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoSecondaryButton;
import com.ixlevio.R;

/** View binding of layout payment. */
public final class PaymentBinding {
    private final LinearLayout root;
    public final LocoPrimaryButton paymentButton;
    public final LocoSecondaryButton sharePaymentLink;

    private PaymentBinding(View view) {
        this.root = (LinearLayout) view;
        this.paymentButton = view.findViewById(R.id.payment_button);
        this.sharePaymentLink = view.findViewById(R.id.share_payment_link);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.payment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PaymentBinding bind(View view) {
        return new PaymentBinding(view);
    }
}
