/*
 * Single-select vehicle list on top of SearchListAdapter's visible items. A row's tick box is
 * checked when its unique id, parsed as a long, equals selectedVehicleId. Tapping a row or its box
 * stores that row's id, posts a "vehicle_name_selected" VehicleNameListEventBus event on the
 * default EventBus, and redraws every row, so only the new selection stays ticked. Rows show the
 * vehicle number through setData and bindVehicle.
 */
package vehicles;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import app.base.SearchListAdapter;
import binding.VehicleItemBinding;
import vehicles.VehicleNameListEventBus;
import app.recycler.holders.BaseViewHolder;
import app.image.LayoutIds;

import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class VehicleListAdapter extends SearchListAdapter {
    
    /**
     * Changed by row clicks and compared against each row's parsed id on bind.
     */
    private long selectedVehicleId;
    
    public VehicleListAdapter(long selectedVehicleId, List vehicles) {
        super(vehicles);
        this.selectedVehicleId = selectedVehicleId;
    }
    
    @Override
    public BaseViewHolder createItemViewHolder(View view, int viewType) {
        // The given view only supplies a context; the row comes from a new inflated binding, not
        // from that view.
        VehicleItemBinding binding = VehicleItemBinding.inflate(LayoutInflater.from(view.getContext()));
        return new VehicleViewHolder(binding);
    }

    @Override
    public int getItemLayout(int viewType) {
        return LayoutIds.VEHICLE_ITEM_LAYOUT;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder  holder, int position) {
        // The position indexes the visible, filtered items, and getUniqueId must parse as a long
        // or parseLong throws NumberFormatException.
        if (holder instanceof VehicleViewHolder) {
            ((VehicleViewHolder) holder).getBinding().selectCheckBox.setChecked(this.selectedVehicleId ==
                    Long.parseLong(((VehicleDataModel) getVisibleItems().get(position)).getUniqueId()));
        }
        super.onBindViewHolder(holder, position);
    }

    public final class VehicleViewHolder extends BaseViewHolder implements View.OnClickListener {
        private final VehicleItemBinding binding;
        
        public VehicleViewHolder(VehicleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Both the row and the box go to the same handler, so a tap on the box selects the
            // row, and the box's own toggle is overwritten on the redraw.
            itemView.setOnClickListener(this);
            binding.selectCheckBox.setOnClickListener(this);
        }
        
        public final VehicleItemBinding getBinding() {
            return binding;
        }
        
        public void bindVehicle(VehicleDataModel vehicle) {
            binding.vehicleNumberTv.setText(vehicle.getVehicleNumber());
        }
        
        @Override
        public void onClick(View view) {
            Integer numberOfItem;
            // A position of -1 means the holder has no item, so it is mapped to null and the click
            // is ignored.
            if ((numberOfItem = Integer.valueOf(getBindingAdapterPosition())) == -1) {
                numberOfItem = null;
            }
            if (numberOfItem != null) {
                selectedVehicleId = Long.parseLong(((VehicleDataModel) getVisibleItems().get(numberOfItem)).getUniqueId());
                EventBus.getDefault().post(new VehicleNameListEventBus("vehicle_name_selected", selectedVehicleId));
                // A full redraw is needed because the previously ticked row must be unticked too.
                notifyDataSetChanged();
            }
        }

        @Override
        public void setListeners() {

        }

        @Override
        public void setData(Object o) {
            bindVehicle((VehicleDataModel) o);
        }
    }

    @Override
    public Pair createPair() {
        return null;
    }

}
