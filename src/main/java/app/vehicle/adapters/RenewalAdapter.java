/*
 * Shows a list of renewal entries the user can select, with a "select all" header row above them.
 * Position 0 is always the header, and position n shows renewalList item n-1. Selection is kept in
 * the adapter as a set of item ids that every holder shares. A click on the header or on a row
 * changes that set, redraws the affected rows, and then reports through enableProceedCallback
 * whether anything is selected. The reset link on the header clears the set, and getSelectedIdList
 * gives callers the chosen ids.
 */
package app.vehicle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRenewalBinding;
import app.callback.ResponseListener;
import app.image.AppResourceIds;
import app.image.LayoutIds;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.vehicle1.model.RenewalDataModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RenewalAdapter extends RecyclerView.Adapter {
    private final ResponseListener enableProceedCallback;
    /**
     * Holds the ids of checked items. Because it is a set, each id counts once, and the header
     * compares its size with the list size.
     */
    private HashSet selectedIds = new HashSet();
    private ArrayList<RenewalDataModel> renewalList;

    public RenewalAdapter(ResponseListener enableProceedCallback) {
        super();
        Intrinsics.checkNotNullParameter(enableProceedCallback, "enableProceedCallback");
        this.enableProceedCallback = enableProceedCallback;
    }

    public final ResponseListener getEnableProceedCallback() {
        return this.enableProceedCallback;
    }

    /**
     * Builds a new list from the set, so its order follows the set's iteration order rather than
     * the order of renewalList.
     */
    public final List getSelectedIdList() {
        return CollectionsKt.toList(selectedIds);
    }

    public final void setRenewalList(ArrayList renewalDataList) {
        Intrinsics.checkNotNullParameter(renewalDataList, "renewalDataList");
        renewalList = renewalDataList;
        // A full refresh is needed because the header and every row depend on the list. The
        // current selection is kept as it is, including ids that are not in the new list.
        notifyDataSetChanged();
    }

    // One extra row on top for the "select all" header.
    @Override
    public int getItemCount() {
        // Before any list is set there are no rows, not even the header. A list of 3 gives 4 rows.
        return renewalList == null ? 0 : renewalList.size() + 1;
    }

    public void bindItem(RenewalViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (position == 0) {
            holder.bindHeader();
        } else {
            // Row positions are shifted by one for the header. For example, position 2 binds
            // renewalList.get(1).
            holder.bindRenewal(
                    RenewalAdapter.this.renewalList != null ? RenewalAdapter.this.renewalList.get(position - 1)
                            : null);
        }

    }

    @Override
    public RenewalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_renewal, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new RenewalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RenewalViewHolder) holder, position);
    }

    public final class RenewalViewHolder extends RecyclerView.ViewHolder {
        private final ItemRenewalBinding binding;

        public RenewalViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            ItemRenewalBinding binding = ItemRenewalBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            this.binding = binding;
            // Listeners are attached once per holder and read the position at click time, so a
            // recycled holder acts on the row it currently shows.
            bindListeners();
        }

        private final void setCheckedState(boolean isChecked) {
            this.binding.ivSelection.setSelected(isChecked);
        }

        private final void bindListeners() {
            itemView.setOnClickListener(view -> RenewalViewHolder.onItemClicked(this, RenewalAdapter.this, view));
            binding.tvReset.setOnClickListener(view -> RenewalViewHolder.onResetClicked(RenewalAdapter.this, view));
        }

        private static final void onItemClicked(RenewalViewHolder holder, RenewalAdapter adapter, View it) {
            int adapterPosition = holder.getAdapterPosition();
            // A negative position means the holder has no current adapter position, so the click
            // is ignored and the callback is not fired.
            if (adapterPosition < 0) {
                return;
            } else if (adapterPosition == 0) {
                // A header click toggles everything. If the set is as large as the list, it is
                // cleared; otherwise every id is added. If the list has duplicate ids, the set
                // stays smaller than the list, so a header click keeps adding instead of clearing.
                if (adapter.renewalList != null && adapter.renewalList.size() == adapter.selectedIds.size()) {
                    adapter.selectedIds.clear();
                } else {
                    Iterable iterable = adapter.renewalList;
                    if (iterable != null) {
                        Iterator iterator = iterable.iterator();

                        // Select every item in the list
                        for (; iterator.hasNext(); adapter.selectedIds.add(((RenewalDataModel) iterator.next()).getId())) {
                        }
                    }
                }

                // Every row's check mark and the header's reset link may change here, so all rows
                // are redrawn.
                adapter.notifyDataSetChanged();
            } else {
                ArrayList renewalList = adapter.renewalList;
                if (renewalList != null) {
                    RenewalDataModel renewalDataModel = (RenewalDataModel) renewalList.get(adapterPosition - 1);
                    if (renewalDataModel != null) {
                        if (adapter.selectedIds.contains(renewalDataModel.getId())) {
                            adapter.selectedIds.remove(renewalDataModel.getId());
                        } else {
                            adapter.selectedIds.add(renewalDataModel.getId());
                        }

                        // Only the tapped row and the header need redrawing, because the header's
                        // checked state and reset visibility depend on the size of the set.
                        adapter.notifyItemChanged(adapterPosition);
                        adapter.notifyItemChanged(0);
                    }
                }
            }

            // Runs after every click that reaches a position of zero or more, so the proceed state
            // always shows whether at least one id is selected.
            adapter.getEnableProceedCallback()
                    .onResponse(Boolean.valueOf(adapter.selectedIds.size() > 0));
        }

        /**
         * Clears the whole selection, redraws every row and reports false because nothing is
         * selected any more.
         */
        private static final void onResetClicked(RenewalAdapter adapter, View it) {
            adapter.selectedIds.clear();
            adapter.notifyDataSetChanged();
            adapter.getEnableProceedCallback().onResponse(Boolean.valueOf(false));
        }

        public final void bindHeader() {
            ItemRenewalBinding headerBinding = this.binding;
            headerBinding.tvTitle.setText(this.itemView.getContext().getResources()
                    .getString(AppResourceIds.select_all));
            LocoBrandColorTextView resetView = headerBinding.tvReset;
            // The reset link is visible only while at least one id is selected.
            ViewUtilsKt.setVisible(resetView, !RenewalAdapter.this.selectedIds.isEmpty(), true);
            TextView labelView = headerBinding.tvLabelExpired;
            ViewUtilsKt.setGone(labelView);
            labelView = headerBinding.tvLabelExpiring;
            ViewUtilsKt.setGone(labelView);
            ArrayList renewalList = RenewalAdapter.this.renewalList;
            // The header is checked when the set holds as many ids as the list has items, for
            // example 3 of 3. With no list it stays unchecked.
            this.setCheckedState(renewalList != null && RenewalAdapter.this.selectedIds.size() == renewalList.size());
        }

        public final void bindRenewal(RenewalDataModel renewalModel) {
            // A null model leaves the row's views unchanged.
            if (renewalModel != null) {
                ItemRenewalBinding itemBinding = this.binding;
                itemBinding.tvTitle.setText(renewalModel.getName());
                TextView labelView = itemBinding.tvLabelExpired;
                // Only one of the two labels is shown, chosen by isExpired. The reset link is
                // hidden because it belongs only to the header.
                ViewUtilsKt.setVisible(labelView, renewalModel.isExpired(), true);
                labelView = itemBinding.tvLabelExpiring;
                ViewUtilsKt.setVisible(labelView, !renewalModel.isExpired(), true);
                LocoBrandColorTextView resetView = itemBinding.tvReset;
                ViewUtilsKt.setGone(resetView);
                this.setCheckedState(RenewalAdapter.this.selectedIds.contains(renewalModel.getId()));
            }

        }
    }
}
