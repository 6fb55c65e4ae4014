package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoEditTextWithDropDown;

/** View binding of layout renew_subscription. */
public final class RenewSubscriptionBinding {
    private final LinearLayoutCompat root;
    public final FrameLayout discountViewContainer;
    public final LocoEditTextWithDropDown layoutSelectOrderDuration;
    public final FrameLayout orderInfoFl;
    public final TextView discountInfoText;
    public final ImageView infoIcon;
    public final FrameLayout subHeaderContainer;
    public final TextView totalAmountText;
    public final TextView discountAmountText;
    public final TextView discountCodeText;
    public final RecyclerView lineItemsRecyclerView;
    public final LinearLayout totalAmountViewGroup;
    public final TextView tvHeader;
    public final LinearLayout addNewBillingAddressLayout;
    public final LinearLayout billingAddressHeaderLayout;
    public final BillingAddressBindingBinding billingAddressBinding;
    public final LinearLayout selectBillingAddressView;
    public final EmptyStateBindingBinding emptyStateBinding;
    public final RenewSubscriptionDetailsBinding contentBinding;
    public final NestedScrollView nestedScrollView;
    public final TextView headerTitleText;
    public final TextView durationValueText;
    public final ComposeView orderSummaryCompose;
    public final ComposeView paymentSummaryCompose;

    private RenewSubscriptionBinding(View view) {
        this.root = (LinearLayoutCompat) view;
        this.discountViewContainer = view.findViewById(R.id.discount_view_container);
        this.layoutSelectOrderDuration = view.findViewById(R.id.layout_select_order_duration);
        this.orderInfoFl = view.findViewById(R.id.order_info_fl);
        this.discountInfoText = view.findViewById(R.id.discount_info_text);
        this.infoIcon = view.findViewById(R.id.info_icon);
        this.subHeaderContainer = view.findViewById(R.id.sub_header_container);
        this.totalAmountText = view.findViewById(R.id.total_amount_text);
        this.discountAmountText = view.findViewById(R.id.discount_amount_text);
        this.discountCodeText = view.findViewById(R.id.discount_code_text);
        this.lineItemsRecyclerView = view.findViewById(R.id.line_items_recycler_view);
        this.totalAmountViewGroup = view.findViewById(R.id.total_amount_view_group);
        this.tvHeader = view.findViewById(R.id.tv_header);
        this.addNewBillingAddressLayout = view.findViewById(R.id.add_new_billing_address_layout);
        this.billingAddressHeaderLayout = view.findViewById(R.id.billing_address_header_layout);
        this.billingAddressBinding = BillingAddressBindingBinding.bind(view.findViewById(R.id.billing_address_binding));
        this.selectBillingAddressView = view.findViewById(R.id.select_billing_address_view);
        this.emptyStateBinding = EmptyStateBindingBinding.bind(view.findViewById(R.id.empty_state_binding));
        this.contentBinding = RenewSubscriptionDetailsBinding.bind(view.findViewById(R.id.content_binding));
        this.nestedScrollView = view.findViewById(R.id.nested_scroll_view);
        this.headerTitleText = view.findViewById(R.id.header_title_text);
        this.durationValueText = view.findViewById(R.id.duration_value_text);
        this.orderSummaryCompose = view.findViewById(R.id.order_summary_compose);
        this.paymentSummaryCompose = view.findViewById(R.id.payment_summary_compose);
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

    /** The total-amount row under the line items shows whenever the pay buttons are set up. */
    public void updatePaymentButtons() {
        totalAmountViewGroup.setVisibility(View.VISIBLE);
    }

    public static RenewSubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RenewSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.renew_subscription, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RenewSubscriptionBinding bind(View view) {
        return new RenewSubscriptionBinding(view);
    }
}
