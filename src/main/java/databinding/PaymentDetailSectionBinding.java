package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout payment_detail_section_databinding. */
public final class PaymentDetailSectionBinding {
    private final LinearLayout root;
    public final TextView transactionIdLabelTv;
    public final TextView paymentModeLabelTv;
    public final TextView totalAmountLabelTv;
    public final TextView discountAmountLabelTv;
    public final TextView netAmountLabelTv;
    public final TextView invoiceLabelTv;
    public final TextView transactionIdValueTv;
    public final TextView paymentModeValueTv;
    public final TextView totalAmountValueTv;
    public final TextView discountAmountValueTv;
    public final TextView netAmountValueTv;
    public final FrameLayout paymentDetailContainer;

    private PaymentDetailSectionBinding(LinearLayout root, TextView transactionIdLabelTv, TextView paymentModeLabelTv, TextView totalAmountLabelTv, TextView discountAmountLabelTv, TextView netAmountLabelTv, TextView invoiceLabelTv, TextView transactionIdValueTv, TextView paymentModeValueTv, TextView totalAmountValueTv, TextView discountAmountValueTv, TextView netAmountValueTv, FrameLayout paymentDetailContainer) {
        this.root = root;
        this.transactionIdLabelTv = transactionIdLabelTv;
        this.paymentModeLabelTv = paymentModeLabelTv;
        this.totalAmountLabelTv = totalAmountLabelTv;
        this.discountAmountLabelTv = discountAmountLabelTv;
        this.netAmountLabelTv = netAmountLabelTv;
        this.invoiceLabelTv = invoiceLabelTv;
        this.transactionIdValueTv = transactionIdValueTv;
        this.paymentModeValueTv = paymentModeValueTv;
        this.totalAmountValueTv = totalAmountValueTv;
        this.discountAmountValueTv = discountAmountValueTv;
        this.netAmountValueTv = netAmountValueTv;
        this.paymentDetailContainer = paymentDetailContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PaymentDetailSectionBinding bind(View view) {
        return new PaymentDetailSectionBinding((LinearLayout) view,
                view.findViewById(R.id.transaction_id_label_tv),
                view.findViewById(R.id.payment_mode_label_tv),
                view.findViewById(R.id.total_amount_label_tv),
                view.findViewById(R.id.discount_amount_label_tv),
                view.findViewById(R.id.net_amount_label_tv),
                view.findViewById(R.id.invoice_label_tv),
                view.findViewById(R.id.transaction_id_value_tv),
                view.findViewById(R.id.payment_mode_value_tv),
                view.findViewById(R.id.total_amount_value_tv),
                view.findViewById(R.id.discount_amount_value_tv),
                view.findViewById(R.id.net_amount_value_tv),
                view.findViewById(R.id.payment_detail_container));
    }
}
