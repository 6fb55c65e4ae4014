/*
 * Shows paged obbetix log entries in a RecyclerView. createViewHolder inflates one LogItemBinding
 * per row, puts the shared header composable into its headerView, and wraps the binding in
 * ObbetixLogsViewHolder. onBindViewHolder hands the item at that position, taken from
 * PaginatedAdapter through getItem, to setData, which fills in the email, both timestamps and the
 * status line.
 */
package obbetix.logs;

import app.base.PaginatedAdapter;

import app.binding.LogItemBinding;

import app.common.DateFormats;

import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.LayoutIds;

import app.obbetix.ObbetixLogStatus;

import app.recycler.holders.BaseViewHolder;

import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.vehicle1.obbetix.data.ObbetixLogsModel;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Paginated list of obbetix log rows. Every row uses item_obbetix_log and binds a
 * ObbetixLogsModel.
 */
public final class ObbetixLogsAdapter extends PaginatedAdapter {
    @Override
    public BaseViewHolder createViewHolder(int position, View viewType, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view itself, and a view that
        // already has a parent cannot be added again.
        LogItemBinding binding = LogItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Every row gets the same composable from ObbetixLogsComposables, set once per holder
        // rather than on each bind.
        binding.headerView.setContent(ObbetixLogsComposables.INSTANCE.getHeaderComposable());
        Intrinsics.checkNotNullExpressionValue(binding, "apply(...)");
        return new ObbetixLogsViewHolder(binding);
    }

    @Override
    public int getItemLayoutId(int position) {
        // Returns the same layout id for every position, whatever the item holds.
        return LayoutIds.item_obbetix_log;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each bind runs the full bind method, so a recycled holder gets every text view
        // overwritten.
        holder.setData(getItem(position));
    }

    /**
     * Keeps the binding, so each bind writes straight to the inflated views without looking them
     * up.
     */
    public static final class ObbetixLogsViewHolder extends BaseViewHolder {
        private final LogItemBinding binding;

        public ObbetixLogsViewHolder(LogItemBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.binding = itemBinding;
        }

        /**
         * An unrecognised status returns early after clearing statusText. A null or false
         * isMobilized selects the immobilize text.
         */
        private final void bindStatus(ObbetixLogsModel item) {
            // fromStatus maps the raw status to an enum value; a null result takes the
            // cleared-text branch.
            ObbetixLogStatus status = ObbetixLogStatus.Companion.fromStatus(item.getStatus());
            if (status == null) {
                this.binding.statusText.setText("");
                return;
            }
            // Example: a STATUS_FAILED item with isMobilized true gets the status_failed colour
            // and mobilize_failed text. With isMobilized null it gets immobilize_failed instead.
            switch (status) {
                case STATUS_SUCCESS:
                    applyStatus(ColorRes.status_success, Intrinsics.areEqual(item.isMobilized(), Boolean.TRUE) ? AppResourceIds.mobilize_success : AppResourceIds.immobilize_success);
                    break;
                case STATUS_FAILED:
                    applyStatus(ColorRes.status_failed, Intrinsics.areEqual(item.isMobilized(), Boolean.TRUE) ? AppResourceIds.mobilize_failed : AppResourceIds.immobilize_failed);
                    break;
                case STATUS_IN_PROCESS:
                    applyStatus(ColorRes.status_in_process, Intrinsics.areEqual(item.isMobilized(), Boolean.TRUE) ? AppResourceIds.mobilize_in_process : AppResourceIds.immobilize_in_process);
                    break;
            }
        }

        public void bind(ObbetixLogsModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            this.binding.creatorEmail.setText(model.getCreatorEmail());
            TextView textView = this.binding.updatedAt;
            Context context = this.binding.getRoot().getContext();
            // last_updated_at is a format string; the formatted date, or empty text, fills its
            // argument, so the label still shows when the time is missing.
            int i = AppResourceIds.last_updated_at;
            DateFormats dateFormats = DateFormats.INSTANCE;
            Long updatedAtEpoch = model.getUpdatedAtEpoch();
            // Epoch values go through toMillis before formatting. A null timestamp is not
            // formatted and shows as empty.
            textView.setText(context.getString(i, updatedAtEpoch != null ? dateFormats.getSlashDateTime().format(Long.valueOf(ViewUtilsKt.toMillisLong(updatedAtEpoch.longValue()))) : ""));
            Long createdAtEpoch = model.getCreatedAtEpoch();
            // Unlike updatedAt, a null createdAt sets null text, leaving the view blank with no
            // label.
            this.binding.createdAt.setText(createdAtEpoch != null ? dateFormats.getSlashDateTime().format(Long.valueOf(ViewUtilsKt.toMillisLong(createdAtEpoch.longValue()))) : null);
            bindStatus(model);
        }

        @Override
        public void setData(Object o) {
            // The item must be a ObbetixLogsModel; any other type throws ClassCastException.
            bind((ObbetixLogsModel) o);
        }

        @Override
        public void setListeners() {
        }

        /**
         * Resolves the colour and the string against the row's context each time, so the current
         * configuration of that context applies.
         */
        private final void applyStatus(int colorResId, int textResId) {
            this.binding.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(this.binding.getRoot().getContext(), colorResId));
            this.binding.statusText.setText(this.binding.getRoot().getContext().getString(textResId));
        }
    }
}
