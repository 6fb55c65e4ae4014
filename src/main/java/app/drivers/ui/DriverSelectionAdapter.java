/*
 * Lists drivers by name with a radio button and keeps one selection, stored as a driver id in
 * selectedDriverId rather than as a position. A click on a row or its radio button parses that
 * visible item's unique id and stores it. It then posts the id on the default EventBus under
 * "driver_name_selected" and rebinds every row. onBindViewHolder then checks only the row whose
 * parsed id equals the stored one.
 */
package app.drivers.ui;

import app.base.SearchListAdapter;

import org.greenrobot.eventbus.EventBus;

import binding.DriverItemBinding;

import kotlin.jvm.internal.Intrinsics;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.exception.MessageException;
import app.image.LayoutIds;
import app.recycler.holders.BaseViewHolder;

import com.ixlevio.drivers.model.base.DriverModel;

import java.util.List;

public final class DriverSelectionAdapter extends SearchListAdapter {

    /**
     * Starts as the id passed to the constructor; if no listed driver has that id, no row is
     * checked.
     */
    private long selectedDriverId;

    public final class DriverViewHolder extends BaseViewHolder implements View.OnClickListener {
        private final DriverItemBinding binding;

        public DriverViewHolder(DriverItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            this.itemView.setOnClickListener(this);
            binding.radioButton.setOnClickListener(this);
        }

        public final DriverItemBinding getBinding() {
            return this.binding;
        }

        public void bindDriver(DriverModel driverModel) {
            Intrinsics.checkNotNullParameter(driverModel, "driverModel");
            this.binding.nameText.setText(driverModel.getName());
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            int bindingAdapterPosition = getBindingAdapterPosition();
            // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has
            // no adapter position, such as during removal, and such clicks are ignored.
            // Long.parseLong throws NumberFormatException for a non-numeric unique id.
            if (bindingAdapterPosition != -1) {
                DriverSelectionAdapter.this.selectedDriverId = Long.parseLong(((DriverModel) DriverSelectionAdapter.this.getVisibleItems().get(bindingAdapterPosition)).getUniqueId());
                EventBus.getDefault().post(new MessageException("driver_name_selected", Long.valueOf(DriverSelectionAdapter.this.selectedDriverId)));
                // A full rebind is needed because the row that was checked before may be anywhere
                // in the list.
                DriverSelectionAdapter.this.notifyDataSetChanged();
            }
        }

        @Override
        public void setData(Object obj) {
            bindDriver((DriverModel) obj);
        }

        @Override
        public void setListeners() {
        }
    }

    public DriverSelectionAdapter(long j, List<DriverModel> items) {
        super(items);
        this.selectedDriverId = j;
    }

    @Override
    public Pair createPair() {
        return null;
    }

    @Override
    public BaseViewHolder createItemViewHolder(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "view");
        DriverItemBinding inflated = DriverItemBinding.inflate(LayoutInflater.from(view.getContext()));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        return new DriverViewHolder(inflated);
    }

    @Override
    public int getItemLayout(int i) {
        return LayoutIds.driverNameItem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof DriverViewHolder) {
            ((DriverViewHolder) holder).getBinding().radioButton.setChecked(this.selectedDriverId == Long.parseLong(((DriverModel) getVisibleItems().get(i)).getUniqueId()));
        }
        super.onBindViewHolder(holder, i);
    }
}
