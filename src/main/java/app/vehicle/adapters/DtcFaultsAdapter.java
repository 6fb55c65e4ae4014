/*
 * Shows a list of vehicle diagnostic fault entries, one row per VehicleDtcFaultsItemData, each
 * with a name, a description and the date it was first detected. setFaultList stores the list
 * through the base adapter's setData, and bindItem then reads the base class's mConfigList by
 * position. onCreateViewHolder inflates the fault row binding and wraps it in DtcFaultViewHolder.
 * That holder's bind fills the three text views and puts the not_available string in place of any
 * null field.
 */
package app.vehicle.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemFaultDetailDataBinding;
import app.common.DateFormats;
import app.image.AppResourceIds;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.vehicle1.model.VehicleDtcFaultsItemData;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DtcFaultsAdapter extends BaseRecyclerAdapter {
    public void bindItem(DtcFaultViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item comes from the base adapter's mConfigList at the same index, so row positions
        // match the list given to setFaultList one to one. The cast expects every entry to be a
        // VehicleDtcFaultsItemData.
        Object item = this.mConfigList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        holder.bind((VehicleDtcFaultsItemData) item);
    }

    @Override
    public DtcFaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemFaultDetailDataBinding binding = ItemFaultDetailDataBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new DtcFaultViewHolder(binding);
    }

    public final void setFaultList(List list) {
        this.setData(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder in this adapter returns only
        // DtcFaultViewHolder instances.
        bindItem((DtcFaultViewHolder) holder, position);
    }

    public static final class DtcFaultViewHolder extends BaseViewHolder {
        private ItemFaultDetailDataBinding binding;

        public DtcFaultViewHolder(ItemFaultDetailDataBinding itemFaultDetailDataBinding) {
            super(itemFaultDetailDataBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemFaultDetailDataBinding, "itemFaultDetailDataBinding");
            this.binding = itemFaultDetailDataBinding;
        }

        /**
         * A null timestamp gives the placeholder text. Otherwise the value passes through
         * ViewUtilsKt.toMillisLong before it becomes a Date, and it is formatted with the
         * date-newline-time pattern from DateFormats.
         */
        private final String formatDetectedDate(Long detectedTimestamp) {
            if (detectedTimestamp == null) {
                return this.getPlaceholderText();
            } else {
                String formattedDate = DateFormats.INSTANCE.getDateNewlineTime()
                        .format(new Date(ViewUtilsKt.toMillisLong(detectedTimestamp.longValue())));
                Intrinsics.checkNotNull(formattedDate);
                return formattedDate;
            }
        }

        private final String getPlaceholderText() {
            // The string is looked up from the row's own context each time a field needs it.
            String placeholder = this.binding.getRoot().getContext().getString(AppResourceIds.not_available);
            Intrinsics.checkNotNullExpressionValue(placeholder, "getString(...)");
            return placeholder;
        }

        public void bind(VehicleDtcFaultsItemData faultData) {
            Intrinsics.checkNotNullParameter(faultData, "t");
            TextView textView = this.binding.tvFaultName;
            String text = faultData.getFaultName();
            if (text == null) {
                text = this.getPlaceholderText();
            }

            textView.setText(text);
            textView = this.binding.tvFaultDescription;
            text = faultData.getFaultDescription();
            if (text == null) {
                text = this.getPlaceholderText();
            }

            textView.setText(text);
            TextView dateView = this.binding.tvDetectedDate;
            // The date view uses formatDetectedDate, so a missing first-detected date shows the
            // same placeholder as a missing name or description.
            dateView.setText(this.formatDetectedDate(faultData.getFaultFirstDetectedDate()));
        }

        @Override
        public void setData(Object data) {
            // Sends the base holder's generic setData entry point to bind, so the argument must be
            // a VehicleDtcFaultsItemData.
            this.bind((VehicleDtcFaultsItemData) data);
        }

        @Override
        public void setListeners() {
        }
    }
}
