package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoEditTextWithDropDown;

/** View binding of layout renew_subscription. */
public final class RenewSubscriptionBinding {
    private final LinearLayout root;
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

    private RenewSubscriptionBinding(LinearLayout root, FrameLayout discountViewContainer, LocoEditTextWithDropDown layoutSelectOrderDuration, FrameLayout orderInfoFl, TextView discountInfoText, ImageView infoIcon, FrameLayout subHeaderContainer, TextView totalAmountText, TextView discountAmountText, TextView discountCodeText, RecyclerView lineItemsRecyclerView, LinearLayout totalAmountViewGroup, TextView tvHeader, LinearLayout addNewBillingAddressLayout, LinearLayout billingAddressHeaderLayout, BillingAddressBindingBinding billingAddressBinding, LinearLayout selectBillingAddressView, EmptyStateBindingBinding emptyStateBinding) {
        this.root = root;
        this.discountViewContainer = discountViewContainer;
        this.layoutSelectOrderDuration = layoutSelectOrderDuration;
        this.orderInfoFl = orderInfoFl;
        this.discountInfoText = discountInfoText;
        this.infoIcon = infoIcon;
        this.subHeaderContainer = subHeaderContainer;
        this.totalAmountText = totalAmountText;
        this.discountAmountText = discountAmountText;
        this.discountCodeText = discountCodeText;
        this.lineItemsRecyclerView = lineItemsRecyclerView;
        this.totalAmountViewGroup = totalAmountViewGroup;
        this.tvHeader = tvHeader;
        this.addNewBillingAddressLayout = addNewBillingAddressLayout;
        this.billingAddressHeaderLayout = billingAddressHeaderLayout;
        this.billingAddressBinding = billingAddressBinding;
        this.selectBillingAddressView = selectBillingAddressView;
        this.emptyStateBinding = emptyStateBinding;
    }

    public LinearLayout getRoot() {
        return root;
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
        return new RenewSubscriptionBinding((LinearLayout) view,
                view.findViewById(R.id.discount_view_container),
                view.findViewById(R.id.layout_select_order_duration),
                view.findViewById(R.id.order_info_fl),
                view.findViewById(R.id.discount_info_text),
                view.findViewById(R.id.info_icon),
                view.findViewById(R.id.sub_header_container),
                view.findViewById(R.id.total_amount_text),
                view.findViewById(R.id.discount_amount_text),
                view.findViewById(R.id.discount_code_text),
                view.findViewById(R.id.line_items_recycler_view),
                view.findViewById(R.id.total_amount_view_group),
                view.findViewById(R.id.tv_header),
                view.findViewById(R.id.add_new_billing_address_layout),
                view.findViewById(R.id.billing_address_header_layout),
                BillingAddressBindingBinding.bind(view.findViewById(R.id.billing_address_binding)),
                view.findViewById(R.id.select_billing_address_view),
                EmptyStateBindingBinding.bind(view.findViewById(R.id.empty_state_binding)));
    }
}
