package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout order_detail_item. */
public final class OrderDetailItemBinding {
    private final LinearLayout root;
    public final TextView itemTitleTv;
    public final TextView itemNameLabelTv;
    public final TextView durationLabelTv;
    public final TextView validityLabelTv;
    public final TextView quantityLabelTv;
    public final TextView subscriptionsTv;
    public final TextView addOnsLabelTv;
    public final TextView itemNameTv;
    public final TextView quantityTv;
    public final TextView validityTv;
    public final TextView durationTv;
    public final TextView addOnsTv;
    public final LinearLayout priceViewsGroup;
    public final LinearLayout totalAmountViewsGroup;
    public final TextView totalAmountLabelTv;
    public final TextView totalAmountTv;
    public final TextView priceLabelTv;
    public final TextView priceTv;
    public final ProgressBar llLoader;
    public final TextView subscriptionItemOneTv;
    public final TextView subscriptionItemTwoTv;
    public final TextView moreSubscriptionItemsTv;

    private OrderDetailItemBinding(LinearLayout root, TextView itemTitleTv, TextView itemNameLabelTv, TextView durationLabelTv, TextView validityLabelTv, TextView quantityLabelTv, TextView subscriptionsTv, TextView addOnsLabelTv, TextView itemNameTv, TextView quantityTv, TextView validityTv, TextView durationTv, TextView addOnsTv, LinearLayout priceViewsGroup, LinearLayout totalAmountViewsGroup, TextView totalAmountLabelTv, TextView totalAmountTv, TextView priceLabelTv, TextView priceTv, ProgressBar llLoader, TextView subscriptionItemOneTv, TextView subscriptionItemTwoTv, TextView moreSubscriptionItemsTv) {
        this.root = root;
        this.itemTitleTv = itemTitleTv;
        this.itemNameLabelTv = itemNameLabelTv;
        this.durationLabelTv = durationLabelTv;
        this.validityLabelTv = validityLabelTv;
        this.quantityLabelTv = quantityLabelTv;
        this.subscriptionsTv = subscriptionsTv;
        this.addOnsLabelTv = addOnsLabelTv;
        this.itemNameTv = itemNameTv;
        this.quantityTv = quantityTv;
        this.validityTv = validityTv;
        this.durationTv = durationTv;
        this.addOnsTv = addOnsTv;
        this.priceViewsGroup = priceViewsGroup;
        this.totalAmountViewsGroup = totalAmountViewsGroup;
        this.totalAmountLabelTv = totalAmountLabelTv;
        this.totalAmountTv = totalAmountTv;
        this.priceLabelTv = priceLabelTv;
        this.priceTv = priceTv;
        this.llLoader = llLoader;
        this.subscriptionItemOneTv = subscriptionItemOneTv;
        this.subscriptionItemTwoTv = subscriptionItemTwoTv;
        this.moreSubscriptionItemsTv = moreSubscriptionItemsTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static OrderDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.order_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OrderDetailItemBinding bind(View view) {
        return new OrderDetailItemBinding((LinearLayout) view,
                view.findViewById(R.id.item_title_tv),
                view.findViewById(R.id.item_name_label_tv),
                view.findViewById(R.id.duration_label_tv),
                view.findViewById(R.id.validity_label_tv),
                view.findViewById(R.id.quantity_label_tv),
                view.findViewById(R.id.subscriptions_tv),
                view.findViewById(R.id.add_ons_label_tv),
                view.findViewById(R.id.item_name_tv),
                view.findViewById(R.id.quantity_tv),
                view.findViewById(R.id.validity_tv),
                view.findViewById(R.id.duration_tv),
                view.findViewById(R.id.add_ons_tv),
                view.findViewById(R.id.price_views_group),
                view.findViewById(R.id.total_amount_views_group),
                view.findViewById(R.id.total_amount_label_tv),
                view.findViewById(R.id.total_amount_tv),
                view.findViewById(R.id.price_label_tv),
                view.findViewById(R.id.price_tv),
                view.findViewById(R.id.ll_loader),
                view.findViewById(R.id.subscription_item_one_tv),
                view.findViewById(R.id.subscription_item_two_tv),
                view.findViewById(R.id.more_subscription_items_tv));
    }
}
