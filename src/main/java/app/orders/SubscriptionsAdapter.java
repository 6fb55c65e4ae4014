/*
 * Filterable list adapter that shows each OrderSubscriptionsData as a single text row holding its
 * code. DiffUtil treats two entries as the same item when their codes are equal and redraws them
 * when the objects are not equal. No default sorter is supplied, and loading-state changes are
 * ignored. Holders bind to an existing view instead of inflating one.
 */
package app.orders;

import android.util.Pair;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;

import app.base.FilterableListAdapter;
import app.binding.ItemTextBinding;
import app.image.LayoutIds;
import app.recycler.holders.BaseViewHolder;

import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionsAdapter extends FilterableListAdapter {

    /**
     * Item identity is the code alone; content equality uses the data class's equals.
     */
    public static final class SubscriptionDiffCallback extends DiffUtil.ItemCallback<OrderSubscriptionsData> {
        SubscriptionDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(OrderSubscriptionsData oldItem, OrderSubscriptionsData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(OrderSubscriptionsData oldItem, OrderSubscriptionsData newItem) {
            // Two entries with null codes count as the same item, because areEqual treats two
            // nulls as equal.
            return areCodesEqual(oldItem, newItem);
        }

        public boolean areCodesEqual(OrderSubscriptionsData oldItem, OrderSubscriptionsData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getCode(), newItem.getCode());
        }
    }

    public SubscriptionsAdapter(List<OrderSubscriptionsData> list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    public Pair createDefaultSorter() {
        // No default sort order is provided.
        return null;
    }

    @Override
    public DiffUtil.ItemCallback createItemCallback() {
        return new SubscriptionDiffCallback();
    }

    @Override
    public int getLayoutResId(int viewType) {
        return LayoutIds.LAYOUT_SUBSCRIPTION_CODE;
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {

    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Binds the view passed in rather than inflating a new one.
        ItemTextBinding bind = ItemTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        return new OrderSubscriptionViewHolder(bind);
    }

    public final class OrderSubscriptionViewHolder extends BaseViewHolder {
        private final ItemTextBinding binding;

        public OrderSubscriptionViewHolder(ItemTextBinding itemTextBinding) {
            super(itemTextBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemTextBinding, "binding");
            this.binding = itemTextBinding;
        }

        @Override
        public void setListeners() {

        }

        @Override
        public void setData(Object item) {
            OrderSubscriptionsData orderSubscriptionsData = (OrderSubscriptionsData) item;
            Intrinsics.checkNotNullParameter(orderSubscriptionsData, "t");
            // Only the code is shown; a null code leaves the row blank.
            this.binding.textView.setText(orderSubscriptionsData.getCode());
        }
    }
}
