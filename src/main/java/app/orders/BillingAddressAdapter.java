/*
 * Single-choice list of billing addresses with one selected row. The adapter keeps the selected
 * index in selectedPosition, and each BillingAddressModel keeps its own selected flag, which
 * drives the row's checkbox. A tap on a row or its checkbox moves both the flag and the index,
 * then redraws the old and new rows. Callers read the choice back through getSelectedAddress,
 * which looks up mConfigList at selectedPosition.
 */
package app.orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBillingAddressBinding;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.renewSubscription.dataModels.BillingAddressModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BillingAddressAdapter extends BaseRecyclerAdapter {
    /**
     * Index into mConfigList of the selected address, set by the constructor and moved by taps. It
     * is not range-checked, so getSelectedAddress and the click handler rely on it pointing at a
     * real item.
     */
    private int selectedPosition;

    public final class BillingAddressViewHolder extends BaseViewHolder {
        private final ItemBillingAddressBinding itemBinding;

        // Moves the selection to the clicked address and refreshes both rows.
        private static final void onBindViewHolder(BillingAddressAdapter billingAddressAdapter, BillingAddressViewHolder billingAddressViewHolder, BillingAddressModel billingAddressModel, View view) {
            // Tapping the row that is already selected does nothing. Otherwise, with selection 0
            // and a tap on row 2, row 2's model is marked selected, row 0's model is unmarked and
            // redrawn, selectedPosition becomes 2, and row 2 is redrawn.
            if (billingAddressAdapter.getSelectedPosition() != billingAddressViewHolder.getBindingAdapterPosition()) {
                billingAddressModel.setSelected(true);
                ((BillingAddressModel) BillingAddressAdapter.getItems(billingAddressAdapter).get(billingAddressAdapter.getSelectedPosition())).setSelected(false);
                // The old row must be notified before selectedPosition is overwritten, because
                // both notifications read the same getter.
                billingAddressAdapter.notifyItemChanged(billingAddressAdapter.getSelectedPosition());
                billingAddressAdapter.setSelectedPosition(billingAddressViewHolder.getBindingAdapterPosition());
                billingAddressAdapter.notifyItemChanged(billingAddressAdapter.getSelectedPosition());
            }
        }

        public BillingAddressViewHolder(ItemBillingAddressBinding itemBillingAddressBinding) {
            super(itemBillingAddressBinding.getRoot());
            this.itemBinding = itemBillingAddressBinding;
        }

        @Override
        public void setData(Object item) {
            BillingAddressModel billingAddressModel = (BillingAddressModel) item;
            Intrinsics.checkNotNullParameter(billingAddressModel, "t");
            final ItemBillingAddressBinding itemBillingAddressBinding = this.itemBinding;
            final BillingAddressAdapter billingAddressAdapter = BillingAddressAdapter.this;
            LocoTextView locoTextView = itemBillingAddressBinding.nameTv;
            Intrinsics.checkNotNullExpressionValue(locoTextView, "nameTv");
            // Name, GSTIN, email and address each go through ViewUtilsKt.setTextOrHide with the
            // model's value.
            ViewUtilsKt.setTextOrHide(locoTextView, billingAddressModel.getName());
            LocoTextView locoTextView2 = itemBillingAddressBinding.gstNoTv;
            Intrinsics.checkNotNullExpressionValue(locoTextView2, "gstNoTv");
            ViewUtilsKt.setTextOrHide(locoTextView2, billingAddressModel.getGstin());
            LocoTextView locoTextView3 = itemBillingAddressBinding.emailTv;
            Intrinsics.checkNotNullExpressionValue(locoTextView3, "emailTv");
            ViewUtilsKt.setTextOrHide(locoTextView3, billingAddressModel.getEmail());
            LocoTextView locoTextView4 = itemBillingAddressBinding.addressTv;
            Intrinsics.checkNotNullExpressionValue(locoTextView4, "addressTv");
            ViewUtilsKt.setTextOrHide(locoTextView4, billingAddressModel.getAddress());
            // The checkbox reflects the model's selected flag, which the click handler keeps in
            // step with selectedPosition.
            itemBillingAddressBinding.checkBox.setChecked(billingAddressModel.isSelected());
            final BillingAddressViewHolder holder = this;
            // The row and its checkbox share one listener, so tapping either one makes the same
            // selection change. The listener is set again on every bind so that it captures the
            // model currently shown in the recycled holder.
            View.OnClickListener listener = view -> onBindViewHolder(billingAddressAdapter, holder, billingAddressModel, view);
            itemBillingAddressBinding.getRoot().setOnClickListener(listener);
            itemBillingAddressBinding.checkBox.setOnClickListener(listener);
        }

        @Override
        public void setListeners() {
        }
    }

    /**
     * The list becomes mConfigList as passed, and the caller picks the starting selectedPosition.
     */
    public BillingAddressAdapter(List<BillingAddressModel> list, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.mConfigList = list;
    }

    /**
     * Static accessor that the holder's static click handler uses to reach mConfigList.
     */
    public static final List getItems(BillingAddressAdapter billingAddressAdapter) {
        return billingAddressAdapter.mConfigList;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final BillingAddressModel getSelectedAddress() {
        // Throws if selectedPosition lies outside the list.
        Object obj = this.mConfigList.get(this.selectedPosition);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (BillingAddressModel) obj;
    }

    public void bindAddress(BillingAddressViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object obj = this.mConfigList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        viewHolder.setData((BillingAddressModel) obj);
    }

    @Override
    public BillingAddressViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemBillingAddressBinding inflate = ItemBillingAddressBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new BillingAddressViewHolder(inflate);
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        List<Object> list = this.mConfigList;
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes every holder came from onCreateViewHolder.
        bindAddress((BillingAddressViewHolder) viewHolder, position);
    }
}
