/*
 * Adapter for the line items of a subscription order. Each row shows the item name, a
 * quantity-and-price line, and an add-ons summary built by counting how often each add-on id
 * appears on the line item. Tapping a row builds four strings (base price, item name with type,
 * the add-ons text and the item name) and passes them to
 * SubscriptionCallBack.showSubscriptionCode. The currency symbol is supplied later through
 * setCurrencySymbol and is read at bind and click time.
 */
package app.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemLineItemBinding;
import app.compose.ComposableRunner;
import app.image.AppResourceIds;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.StringExtensionsKt;

import callbacks.SubscriptionCallBack;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.renewSubscription.dataModels.Addons;
import com.ixlevio.renewSubscription.dataModels.LineItem;
import com.ixlevio.renewSubscription.dataModels.SubscriptionItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionItemAdapter extends BaseRecyclerAdapter {
    /**
     * Null until setCurrencySymbol is called; rows bound before then pass null into the price
     * formats.
     */
    private String currencySymbol;
    private String itemName;
    private String subscriptionType;
    /**
     * Required by the constructor; every row tap reports through it.
     */
    private SubscriptionCallBack callBackInterface;

    public final class LineItemViewHolder extends BaseViewHolder {
        private final ItemLineItemBinding binding;

        public LineItemViewHolder(ItemLineItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * For each add-on of the line item's SubscriptionItem, counts the entries in itemAddonIds
         * equal to that add-on's itemAddonId. For example, with ids [5, 5, 7] and add-ons 5 and 9,
         * add-on 5 counts 2 and is shown with a multiplier, while 9 counts 0 and is left out. A
         * null item, add-on list or id list yields an empty string.
         */
        private final String buildAddonsText(LineItem item, Context context) {
            ArrayList<String> arrayList = new ArrayList<>();
            SubscriptionItem subscriptionItem = item.getItem();
            if (subscriptionItem != null) {
                List<Addons> addons = subscriptionItem.getAddons();
                if (addons != null) {
                    for (Addons addon : addons) {
                        List<Integer> itemAddonIds = item.getItemAddonIds();
                        Integer num = null;
                        if (itemAddonIds != null) {
                            // how many times this add-on is listed for the line item
                            int count = 0;
                            for (Integer addonId : itemAddonIds) {
                                Integer itemAddonId = addon.getItemAddonId();
                                // An add-on with a null itemAddonId never matches, so its count
                                // stays 0.
                                if (itemAddonId != null && addonId.intValue() == itemAddonId.intValue()) {
                                    count++;
                                    // Guard against the count wrapping past Integer.MAX_VALUE.
                                    if (count < 0) {
                                        CollectionsKt.throwCountOverflow();
                                    }
                                }
                            }
                            num = Integer.valueOf(count);
                        }

                        // A count of exactly 1 shows the plain name; 2 or more wraps
                        // COUNT_MULTIPLIER inside ADDON_WITH_COUNT.
                        if (num != null && num.intValue() > 0) {
                            arrayList.add(num.intValue() > 1 ?
                                    context.getString(
                                        AppResourceIds.ADDON_WITH_COUNT,
                                        addon.getName(),
                                        context.getString(AppResourceIds.COUNT_MULTIPLIER, num.toString()))
                                        :
                                    String.valueOf(addon.getName()));
                        }
                    }
                }
            }
            // The separator is LIST_SEPARATOR formatted with a comma.
            String string = context.getString(AppResourceIds.LIST_SEPARATOR,",");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // A limit of -1 means no limit, so all names are joined and the "..." truncation never
            // applies. Prefix and postfix are empty.
            return CollectionsKt.joinToString(arrayList, string, "", "", -1, "...", null);
        }

        /**
         * No ids or an empty id list gives NO_ADDONS. Otherwise ADDONS_LABEL and the joined text
         * go through TWO_PART_FORMAT, so ids that match no add-on still show the label with empty
         * text.
         */
        private final String buildAddonsSummary(LineItem item, Context context) {
            List<Integer> itemAddonIds = item.getItemAddonIds();
            if (itemAddonIds == null || itemAddonIds.isEmpty()) {
                String string = context.getString(AppResourceIds.NO_ADDONS);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            String buildAddonsText = buildAddonsText(item, context);
            String string2 = context.getString(
                    AppResourceIds.TWO_PART_FORMAT,
                    context.getString(AppResourceIds.ADDONS_LABEL),
                    buildAddonsText);
            Intrinsics.checkNotNull(string2);
            return string2;
        }

        /**
         * The price string uses the current currency symbol and the base price, not the per-unit
         * price shown in the row. String.valueOf turns a null name or price into the text "null".
         */
        private static final void onItemClick(SubscriptionItemAdapter subscriptionItemAdapter, ItemLineItemBinding itemLineItemBinding, LineItem lineItem, View view) {
            SubscriptionCallBack callBack = SubscriptionItemAdapter.getCallBack(subscriptionItemAdapter);
            String string = itemLineItemBinding.getRoot().getContext().
                    getString(AppResourceIds.LINE_ITEM_FORMAT,SubscriptionItemAdapter.getCurrencySymbol(subscriptionItemAdapter), String.valueOf(lineItem.getBasePrice()));
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

            String string2 = itemLineItemBinding.getRoot().getContext().
                    getString(AppResourceIds.ADDON_WITH_COUNT, String.valueOf(SubscriptionItemAdapter.getItemName(subscriptionItemAdapter)), SubscriptionItemAdapter.getSubscriptionType(subscriptionItemAdapter) != null ?
                            StringExtensionsKt.capitalizeWords(SubscriptionItemAdapter.getSubscriptionType(subscriptionItemAdapter)) : null);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");

            // The add-ons text is read back from the TextView, so it reflects whatever setData
            // last wrote there.
            String string3 = itemLineItemBinding.addonsText.getText().toString();
            SubscriptionItem subscriptionItem = lineItem.getItem();
            callBack.showSubscriptionCode(string, string2, string3, String.valueOf(subscriptionItem != null ? subscriptionItem.getName() : null));
        }

        @Override
        public void setData(Object item) {
            LineItem t = (LineItem) item;
            Intrinsics.checkNotNullParameter(t, "t");
            final ItemLineItemBinding itemLineItemBinding = this.binding;
            final SubscriptionItemAdapter subscriptionItemAdapter = SubscriptionItemAdapter.this;
            // A line item without a SubscriptionItem shows no name.
            itemLineItemBinding.nameText.setText(t.getItem() != null ? t.getItem().getName() :null);
            // Quantity and price pass through String.valueOf, so nulls show as "null". The price
            // is formatted with the currency symbol first and then nested into
            // QUANTITY_PRICE_FORMAT.
            itemLineItemBinding.quantityPriceText.setText(
                    itemLineItemBinding.getRoot().getContext().
                            getString(AppResourceIds.QUANTITY_PRICE_FORMAT,String.valueOf(t.getQuantity()),
                                    itemLineItemBinding.getRoot().getContext().
                                            getString(AppResourceIds.LINE_ITEM_FORMAT,SubscriptionItemAdapter.getCurrencySymbol(subscriptionItemAdapter), String.valueOf(t.getPrice())))
            );
            TextView textView = itemLineItemBinding.addonsText;
            Context context = itemLineItemBinding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setText(buildAddonsSummary(t, context));
            // The listener is set again on every bind so that it captures this LineItem and not
            // one from a recycled row.
            itemLineItemBinding.getRoot().setOnClickListener(view -> onItemClick(subscriptionItemAdapter, itemLineItemBinding, t, view));
        }

        @Override
        public void setListeners() {
        }
    }

    /**
     * itemName and subscriptionType may be null; a null subscriptionType gives a null second
     * argument in the click text.
     */
    public SubscriptionItemAdapter(String itemName, String subscriptionType, SubscriptionCallBack callBackInterface) {
        Intrinsics.checkNotNullParameter(callBackInterface, "callBackInterface");
        this.itemName = itemName;
        this.subscriptionType = subscriptionType;
        this.callBackInterface = callBackInterface;
    }

    /**
     * Static accessors let the holder's static click handler read the adapter's fields.
     */
    public static final SubscriptionCallBack getCallBack(SubscriptionItemAdapter subscriptionItemAdapter) {
        return subscriptionItemAdapter.callBackInterface;
    }

    public static final String getCurrencySymbol(SubscriptionItemAdapter subscriptionItemAdapter) {
        return subscriptionItemAdapter.currencySymbol;
    }

    public static final String getSubscriptionType(SubscriptionItemAdapter subscriptionItemAdapter) {
        return subscriptionItemAdapter.subscriptionType;
    }

    public static final String getItemName(SubscriptionItemAdapter subscriptionItemAdapter) {
        return subscriptionItemAdapter.itemName;
    }

    public void bindLineItem(LineItemViewHolder lineItemViewHolder, int position) {
        Intrinsics.checkNotNullParameter(lineItemViewHolder, "holder");
        Object obj = this.mConfigList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        lineItemViewHolder.setData((LineItem) obj);
    }

    @Override
    public LineItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        ItemLineItemBinding inflate = ItemLineItemBinding.inflate(from, viewGroup, false);
        // Each row gets the RenewalPaymentLineItemListComposables content on its composeView.
        ComposableRunner.setContent(inflate.composeView, RenewalPaymentLineItemListComposables.instance.getButtonLambda());
        Intrinsics.checkNotNullExpressionValue(inflate, "apply(...)");
        return new LineItemViewHolder(inflate);
    }

    public final void setCurrencySymbol(String currencySymbol) {
        // A null symbol fails the check here; the field keeps its old value.
        Intrinsics.checkNotNullParameter(currencySymbol, "currencySymbol");
        this.currencySymbol = currencySymbol;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes every holder came from onCreateViewHolder.
        bindLineItem((LineItemViewHolder) viewHolder, position);
    }
}
