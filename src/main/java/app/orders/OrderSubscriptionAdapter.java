/*
 * Binds each order line item into a RecyclerView card: fixed labels, name, quantity, validity,
 * duration, price rows and add-ons, then the subscriptions area. Cards whose additional details
 * carry renewal ids or asset ids ask the action listener to fetch that data. The reply is posted
 * back through the hosting BaseActivity's runOnUiThread, and it fills up to two item slots plus a
 * "more" entry before hiding the loader. The three setters supply shared state used during
 * binding: the action listener, the add-on list listener, and the asset type that picks the
 * currency symbol. So the setters must be called before rows are bound.
 */
package app.orders;

import app.base.BaseActivity;

import app.binding.OrderDetailItemBinding;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.image.AppResourceIds;

import app.image.ColorRes;

import app.callbacks.OrderActionCallback;

import app.recycler.holders.BaseViewHolder;

import app.ui.extensions.StringExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import app.util.DeviceUtils;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.renewSubscription.dataModels.AssetResponseModel;
import com.ixlevio.renewSubscription.dataModels.DeviceAssetData;
import com.ixlevio.renewSubscription.dataModels.ItemAddOnDetails;
import com.ixlevio.renewSubscription.dataModels.LineDetailItem;
import com.ixlevio.renewSubscription.dataModels.LineItemAdditionalDetails;
import com.ixlevio.renewSubscription.dataModels.OrderDetailLineItem;
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsData;
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsResponseModel;
import com.ixlevio.renewSubscription.dataModels.PaginationData;
import com.ixlevio.renewSubscription.dataModels.VehicleAssetData;

import java.util.List;

public final class OrderSubscriptionAdapter extends BaseRecyclerAdapter {
    /**
     * Receives every load request and "more" click; while it is null, renewal and asset lookups
     * are never started, so bindRenewals leaves llLoader in its current state.
     */
    private OrderActionCallback actionListener;
    /**
     * Invoked with the full add-on list when the "more" link in the add-ons text is tapped.
     */
    private Function1 itemsListener;
    /**
     * Adapter-wide type used only to pick the currency symbol in bindPrice; the asset lists use
     * the per-item asset type from the line item details instead.
     */
    private String assetType;

    public OrderSubscriptionAdapter() {
    }

    @Override
    public int getItemCount() {
        // A null backing list yields zero rows rather than an exception.
        return mConfigList != null ? mConfigList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates OrderItemViewHolder
        // instances.
        bindItemAt((OrderItemViewHolder) holder, position);
    }

    public void bindItemAt(OrderItemViewHolder holder, int position) {
        // Every entry of mConfigList must be an OrderDetailLineItem, otherwise this cast throws
        // ClassCastException.
        holder.bindItem((OrderDetailLineItem) mConfigList.get(position));
    }

    @NonNull
    @Override
    public OrderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the returned holder view itself.
        OrderDetailItemBinding binding = OrderDetailItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new OrderItemViewHolder(binding);
    }

    public final class OrderItemViewHolder extends BaseViewHolder {
        private final OrderDetailItemBinding binding;

        public OrderItemViewHolder(OrderDetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setListeners() {
            // no-op
        }

        @Override
        public void setData(Object data) {
            bindItem((OrderDetailLineItem) data);
        }

        public void bindItem(OrderDetailLineItem item) {
            // The adapter position feeds the "item N" title, so the first row (position 0) is
            // titled with 1.
            bindItemViews(binding, item, getAbsoluteAdapterPosition());

            // Without additional details no lookup is made and bindRenewals is skipped entirely.
            LineItemAdditionalDetails details = item.getLineItemAdditionalDetails();
            if (details != null) {
                bindRenewals(details, binding);
            }
        }
    }

    /**
     * Runs all synchronous binding; only bindRenewals, called afterwards by the holder, can finish
     * later through a callback.
     */
    private void bindItemViews(OrderDetailItemBinding binding, OrderDetailLineItem item, int position) {
        bindItemLabels(binding, position);
        bindItemDetails(binding, item);
        bindPrice(binding, item);
        bindAddOns(binding, item);
    }

    private void bindItemLabels(OrderDetailItemBinding binding, int position) {
        Context context = binding.getRoot().getContext();

        // The item number is formatted first and then wrapped in labelFormat like the other
        // labels; for position 2 the inner format receives 3.
        binding.itemTitleTv.setText(String.format(context.getString(AppResourceIds.labelFormat), String.format(context.getString(AppResourceIds.itemNumberFormat), position + 1)));

        binding.itemNameLabelTv.setText(String.format(context.getString(AppResourceIds.labelFormat), context.getString(AppResourceIds.itemNameLabel)));

        binding.durationLabelTv.setText(String.format(context.getString(AppResourceIds.labelFormat), context.getString(AppResourceIds.durationLabel)));

        binding.validityLabelTv.setText(String.format(context.getString(AppResourceIds.labelFormat), context.getString(AppResourceIds.validityLabel)));

        binding.quantityLabelTv.setText(String.format(context.getString(AppResourceIds.labelFormat), context.getString(AppResourceIds.quantityLabel)));

        binding.subscriptionsTv.setText(String.format(context.getString(AppResourceIds.labelFormat), context.getString(AppResourceIds.subscriptionsLabel)));

        binding.addOnsLabelTv.setText(String.format(context.getString(AppResourceIds.labelFormat), context.getString(AppResourceIds.addOnsLabel)));

    }

    private void bindItemDetails(OrderDetailItemBinding binding, OrderDetailLineItem item) {
        Context context = binding.getRoot().getContext();

        LineDetailItem lineDetailItem = item.getLineDetailItem();
        // A missing line detail or a missing name both fall back to the notAvailable string.
        String itemName = (lineDetailItem != null && lineDetailItem.getItemName() != null)
                ? lineDetailItem.getItemName()
                : context.getString(AppResourceIds.notAvailable);
        binding.itemNameTv.setText(itemName);

        Integer quantity = item.getQuantity();
        binding.quantityTv.setText(quantity != null ? quantity.toString() : context.getString(AppResourceIds.notAvailable));

        // Validity is shown only when the details, the value and the unit are all non-null; for
        // example validity 12 with unit "months" passes "12" and the capitalizeWords result of
        // "months" to twoValuesFormat, and any null gives notAvailable.
        String validityText = (item.getLineItemAdditionalDetails() != null &&
                item.getLineItemAdditionalDetails().getValidity() != null &&
                item.getLineItemAdditionalDetails().getValidityUnit() != null)
                ? context.getString(
                AppResourceIds.twoValuesFormat,
                item.getLineItemAdditionalDetails().getValidity().toString(),
                StringExtensionsKt.capitalizeWords(item.getLineItemAdditionalDetails().getValidityUnit())
        )
                : context.getString(AppResourceIds.notAvailable);
        binding.validityTv.setText(validityText);

        // Same rule as validity: duration and duration unit must both be present.
        String durationText = (item.getLineItemAdditionalDetails() != null &&
                item.getLineItemAdditionalDetails().getDuration() != null &&
                item.getLineItemAdditionalDetails().getDurationUnit() != null)
                ? context.getString(
                AppResourceIds.twoValuesFormat,
                item.getLineItemAdditionalDetails().getDuration().toString(),
                StringExtensionsKt.capitalizeWords(item.getLineItemAdditionalDetails().getDurationUnit())
        )
                : context.getString(AppResourceIds.notAvailable);
        binding.durationTv.setText(durationText);
    }

    private void bindAddOns(OrderDetailItemBinding binding, OrderDetailLineItem item) {
        Context context = binding.getRoot().getContext();

        // A null or empty add-on list shows notAvailable and skips the span logic below.
        if (item.getItemAddonDetailsList() == null || item.getItemAddonDetailsList().isEmpty()) {
            binding.addOnsTv.setText(context.getString(AppResourceIds.notAvailable));
            return;
        }

        // One add-on is shown alone and two are joined by twoAddOnsFormat. Three or more show the
        // first two followed by a tappable "more" span; for example five add-ons show two names
        // and a link counting 3.
        switch (item.getItemAddonDetailsList().size()) {
            case 1:
                binding.addOnsTv.setText(formatAddOnText(item.getItemAddonDetailsList().get(0), context));
                break;
            case 2:
                binding.addOnsTv.setText(context.getString(
                        AppResourceIds.twoAddOnsFormat,
                        formatAddOnText(item.getItemAddonDetailsList().get(0), context),
                        formatAddOnText(item.getItemAddonDetailsList().get(1), context)
                ));
                break;
            default:
                binding.addOnsTv.setText(context.getString(
                        AppResourceIds.twoAddOnsFormat,
                        formatAddOnText(item.getItemAddonDetailsList().get(0), context),
                        formatAddOnText(item.getItemAddonDetailsList().get(1), context)
                ));
                binding.addOnsTv.append(buildMoreItemsSpan(item.getItemAddonDetailsList(), context));
                // Without LinkMovementMethod the TextView would not route taps to the
                // ClickableSpan appended just above.
                binding.addOnsTv.setMovementMethod(LinkMovementMethod.getInstance());
                break;
        }
    }

    private String formatAddOnText(ItemAddOnDetails addOnItem, Context context) {
        // Only quantities above 1 get the quantity suffix; a null, 0 or 1 quantity shows the bare
        // add-on name.
        if (addOnItem.getQuantity() != null && addOnItem.getQuantity() > 1) {
            return context.getString(AppResourceIds.addOnWithQuantityFormat,
                    addOnItem.getAddonName(),
                    context.getString(AppResourceIds.quantityCountFormat, addOnItem.getQuantity().toString()));
        } else {
            return addOnItem.getAddonName();
        }
    }


    private SpannableString buildMoreItemsSpan(List<ItemAddOnDetails> items, Context context) {
        // The count excludes the two add-ons already shown, so four add-ons give 2. The null
        // branch cannot be reached from bindAddOns, which has already rejected a null list.
        String text = context.getString(AppResourceIds.moreItemsLinkFormat, context.getString(AppResourceIds.moreItemsCountFormat, items != null ? items.size() - 2 : null));
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Hands over the whole list, including the two add-ons already displayed, not just
                // the hidden remainder.
                notifyItemListSelected(items);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline; colour and bold come from the two spans set
                // below, which cover the same full text range.
                ds.setUnderlineText(false);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.linkColor)),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    private void bindPrice(OrderDetailItemBinding binding, OrderDetailLineItem item) {
        Context context = binding.getRoot().getContext();
        // Resolved from the adapter-level assetType, so setAssetType must run before rows bind to
        // get the intended symbol.
        String currency = DeviceUtils.getCurrencySymbol(assetType);
        // With neither price nor total, both rows are hidden; a total without a unit price moves
        // into the price row; a unit price fills the price row and shows the total row only when a
        // total exists.
        if (item.getPrice() == null && item.getTotalAmount() == null) {
            ViewUtilsKt.setGone(binding.priceViewsGroup);
            ViewUtilsKt.setGone(binding.totalAmountViewsGroup);
        } else if (item.getPrice() == null) {
            // Without a unit price, the total amount takes the price row
            binding.priceViewsGroup.setVisibility(View.VISIBLE);
            // String.valueOf is used on the total here, while the unit-price branch below calls
            // toString directly on the non-null price.
            bindLabelValue(binding, AppResourceIds.totalAmountLabel, String.valueOf(item.getTotalAmount()), currency);
            ViewUtilsKt.setGone(binding.totalAmountViewsGroup);
        } else {
            binding.priceViewsGroup.setVisibility(View.VISIBLE);
            // The price row is filled whenever a unit price exists, with or without a total.
            bindLabelValue(binding, AppResourceIds.priceLabel, item.getPrice().toString(), currency);
            if (item.getTotalAmount() != null) {
                binding.totalAmountViewsGroup.setVisibility(View.VISIBLE);
                binding.totalAmountLabelTv.setText(context.getString(AppResourceIds.labelFormat, context.getString(AppResourceIds.totalAmountLabel)));
                binding.totalAmountTv.setText(context.getString(AppResourceIds.twoValuesFormat, currency, item.getTotalAmount().toString()));

            } else {
                ViewUtilsKt.setGone(binding.totalAmountViewsGroup);
            }
        }
    }

    /**
     * Writes only the price row views, whichever label resource is passed, which is why the
     * total-only case can reuse it.
     */
    private void bindLabelValue(OrderDetailItemBinding binding, int labelRes, String value, String currency) {
        Context context = binding.getRoot().getContext();
        binding.priceLabelTv.setText(context.getString(AppResourceIds.labelFormat, context.getString(labelRes)));
        binding.priceTv.setText(context.getString(AppResourceIds.twoValuesFormat, currency, value));
    }

    private void bindRenewals(LineItemAdditionalDetails details, OrderDetailItemBinding binding) {
        if (details.getRenewalIds() != null && !details.getRenewalIds().isEmpty()) {
            // Joins the ids with "," and no prefix or postfix. A limit of -1 means no truncation,
            // so ["A1","B2"] becomes "A1,B2".
            String renewals = CollectionsKt.joinToString(details.getRenewalIds(), ",", "", "", -1, "...", null);
            if (actionListener != null) {
                // The joined string is kept in the callback so a later "more" tap can request the
                // same renewals again.
                actionListener.loadRenewalSubscriptions(renewals, orders -> onOrderSubscriptionsLoaded(binding, this, renewals, orders));
            }
        } else if (!(details.getAssetIds() == null || details.getAssetIds().isEmpty())) {
            binding.subscriptionsTv.setText(binding.getRoot().getContext().getString(AppResourceIds.assetsLabel));
            if (actionListener != null) {
                actionListener.loadAssetDetails(
                        details.getAssetIds(),
                        details.getAssetType(),
                        assets -> onAssetsLoaded(binding, this, details, assets)
                );
            }

        } else {
            // With neither renewal ids nor asset ids there is nothing to load, so the loader and
            // the section header are both hidden.
            ViewUtilsKt.setGone(binding.llLoader);
            ViewUtilsKt.setGone(binding.subscriptionsTv);
        }
    }

    /**
     * Returns Unit to satisfy the callback's Function1 signature. The bind is posted via
     * runOnUiThread only when the view's context is a BaseActivity; for any other context the
     * result is dropped and the loader is not hidden.
     */
    private static Unit onOrderSubscriptionsLoaded(OrderDetailItemBinding binding, OrderSubscriptionAdapter adapter, String renewalIds, OrderSubscriptionsResponseModel data) {
        Context context = binding.getRoot().getContext();
        BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;

        if (baseActivity != null) {
            baseActivity.runOnUiThread(() ->
                    runBindSubscriptions(adapter, data, binding, renewalIds)
            );
        }
        return Unit.INSTANCE;
    }

    private static void runBindSubscriptions(OrderSubscriptionAdapter adapter, OrderSubscriptionsResponseModel data, OrderDetailItemBinding binding, String renewalIds) {
        adapter.bindSubscriptions(data, binding, renewalIds);
    }

    /**
     * Same posting rule as onOrderSubscriptionsLoaded, carrying the line details so the asset ids
     * and type can be reread when binding.
     */
    private static Unit onAssetsLoaded(OrderDetailItemBinding binding, OrderSubscriptionAdapter adapter, LineItemAdditionalDetails details, AssetResponseModel data) {
        Context context = binding.getRoot().getContext();
        BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;

        if (baseActivity != null) {
            baseActivity.runOnUiThread(() -> runBindAssets(adapter, data, binding, details));
        }
        return Unit.INSTANCE;
    }

    private static void runBindAssets(OrderSubscriptionAdapter adapter, AssetResponseModel data, OrderDetailItemBinding binding, LineItemAdditionalDetails details) {
        adapter.bindAssets(data, binding, details.getAssetIds(), details.getAssetType());
    }


    private void bindAssets(AssetResponseModel assetResponse, OrderDetailItemBinding binding, List<String> assetIds, String assetType) {
        Context context = binding.getRoot().getContext();

        // Any asset type other than exactly "vehicle", including null, reads the device list.
        // areEqual compares without throwing on null.
        List<?> assetList = Intrinsics.areEqual(assetType, "vehicle")
                ? assetResponse.getAssetData() != null ? assetResponse.getAssetData().getVehicleAssetData() : null
                : assetResponse.getAssetData() != null ? assetResponse.getAssetData().getDeviceAssetData() : null;

        // A missing or empty asset list hides the loader and the section header instead of showing
        // empty slots.
        if (assetList == null || assetList.isEmpty()) {
            ViewUtilsKt.setGone(binding.llLoader);
            ViewUtilsKt.setGone(binding.subscriptionsTv);
        } else {
            // First and second slots follow the add-on pattern: the first item gets
            // firstItemFormat only when a second item follows. From three assets on, the "more"
            // text shows the size minus 2; for example five assets show two labels and "3".
            switch (assetList.size()) {
                case 1:
                    ViewUtilsKt.setTextOrHide(binding.subscriptionItemOneTv, getAssetLabel(assetType, assetList.get(0)));
                    break;
                case 2:
                    ViewUtilsKt.setTextOrHide(binding.subscriptionItemOneTv, context.getString(AppResourceIds.firstItemFormat, getAssetLabel(assetType, assetList.get(0))));

                    ViewUtilsKt.setTextOrHide(binding.subscriptionItemTwoTv, getAssetLabel(assetType, assetList.get(1)));
                    break;
                default:
                    ViewUtilsKt.setTextOrHide(binding.subscriptionItemOneTv, context.getString(AppResourceIds.firstItemFormat, getAssetLabel(assetType, assetList.get(0))));

                    ViewUtilsKt.setTextOrHide(binding.subscriptionItemTwoTv, getAssetLabel(assetType, assetList.get(1)));

                    ViewUtilsKt.setTextOrHide(binding.moreSubscriptionItemsTv, context.getString(AppResourceIds.moreItemsCountFormat, assetList.size() - 2));
                    binding.moreSubscriptionItemsTv.setOnClickListener((View v) -> {
                                if (actionListener != null) {
                                    // Requests all asset ids, not just the hidden ones, using the
                                    // card's current title text as the screen title.
                                    actionListener.loadAssetsForTitle(assetIds, binding.itemTitleTv.getText().toString(), assetType);
                                }
                            }
                    );
                    break;
            }
            // The loader is hidden after the slots are filled so it never overlaps the asset
            // labels.
            ViewUtilsKt.setGone(binding.llLoader);
        }
    }

    /**
     * Returns a vehicle's number or a device's serial number. If the object does not match the
     * expected class it returns null, which is passed on to setTextOrHide.
     */
    private String getAssetLabel(String assetType, Object asset) {
        if (Intrinsics.areEqual(assetType, "vehicle")) {
            VehicleAssetData vehicleAssetData = asset instanceof VehicleAssetData ? (VehicleAssetData) asset : null;
            return vehicleAssetData != null ? vehicleAssetData.getNumber() : null;
        } else {
            DeviceAssetData deviceAssetData = asset instanceof DeviceAssetData ? (DeviceAssetData) asset : null;
            return deviceAssetData != null ? deviceAssetData.getSerialNumber() : null;
        }
    }

    private void bindSubscriptions(OrderSubscriptionsResponseModel subscriptionResponse, OrderDetailItemBinding binding, String renewalIds) {
        Context context = binding.getRoot().getContext();
        List<OrderSubscriptionsData> subscriptions = subscriptionResponse.getOrderSubscriptionsList();
        if (subscriptions != null) {
            // Sizes 1 and 2 mirror bindAssets. An empty list falls through to default, where the
            // isEmpty check hides the section header instead of indexing into it.
            switch (subscriptions.size()) {
                case 1:
                    ViewUtilsKt.setTextOrHide(binding.subscriptionItemOneTv, subscriptions.get(0).getCode());
                    break;
                case 2:
                    ViewUtilsKt.setTextOrHide(binding.subscriptionItemOneTv, context.getString(AppResourceIds.firstItemFormat, subscriptions.get(0).getCode()));

                    ViewUtilsKt.setTextOrHide(binding.subscriptionItemTwoTv, subscriptions.get(1).getCode());
                    break;
                default:
                    if (!subscriptions.isEmpty()) {
                        ViewUtilsKt.setTextOrHide(binding.subscriptionItemOneTv, context.getString(AppResourceIds.firstItemFormat, subscriptions.get(0).getCode()));

                        ViewUtilsKt.setTextOrHide(binding.subscriptionItemTwoTv, subscriptions.get(1).getCode());
                        PaginationData paginationData = subscriptionResponse.getPaginationData();
                        // The "more" count is derived from the pagination total page count, not
                        // from the list size; for example a total of 7 shows 5. Without pagination
                        // data the text is null.
                        ViewUtilsKt.setTextOrHide(
                                binding.moreSubscriptionItemsTv,
                                paginationData != null && paginationData.getTotalPageCount() != null ? context.getString(AppResourceIds.moreItemsCountFormat, paginationData.getTotalPageCount().intValue() - 2) : null
                        );
                        binding.moreSubscriptionItemsTv.setOnClickListener((View v) -> {
                            if (actionListener != null) {
                                // Passes the pagination total, the joined renewal ids and the card
                                // title so the listener can load the complete set.
                                actionListener.loadSubscriptionsForRenewal(subscriptionResponse.getPaginationData() != null ? subscriptionResponse.getPaginationData().getTotalPageCount() : null, renewalIds, binding.itemTitleTv.getText().toString());
                            }

                        });
                    } else {
                        ViewUtilsKt.setGone(binding.subscriptionsTv);
                    }
                    break;
            }
        }
        // Runs on every path, including a null subscription list, so the loader always disappears
        // once a reply is bound.
        ViewUtilsKt.setGone(binding.llLoader);
    }

    public void setActionListener(OrderActionCallback listener) {
        // Must be set before binding, because rows bound while it is null never start their
        // lookups.
        this.actionListener = listener;
    }

    private void notifyItemListSelected(List items) {
        // A null list or an unset listener makes the link tap do nothing.
        if (items != null && itemsListener != null) {
            itemsListener.invoke(items);
        }
    }

    public void setItemsListener(@NonNull Function1<List<OrderSubscriptionsData>, Unit> listener) {
        this.itemsListener = listener;
    }

    public void setAssetType(String assetType) {
        // Affects only rows bound after the call, since bindPrice reads it at bind time.
        this.assetType = assetType;
    }
}
