/*
 * Shows a list of DeviceHistory entries, one row each with the vehicle number and the assigned and
 * unassigned times. The list passed to the constructor is read directly for both the item count
 * and binding. Each timestamp is formatted with the shared date-newline-time format.
 */
package device.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemDeviceHistoryBinding;
import app.common.DateFormats;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.device.models.DeviceHistory;

import java.util.Date;
import java.util.List;

public final class DeviceHistoryAdapter extends BaseRecyclerAdapter {
    public DeviceHistoryAdapter(List deviceHistory) {
        super();
        // The caller's list is stored as is, so it must be non-null and hold only DeviceHistory
        // items; getItemCount and bindHistory both read it.
        mConfigList = deviceHistory;
    }

    @Override
    public DeviceHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDeviceHistoryBinding binding =
                ItemDeviceHistoryBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false);
        return new DeviceHistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns DeviceHistoryViewHolder.
        bindHistory((DeviceHistoryViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Follows the stored list's current size at each call.
        return mConfigList.size();
    }

    public void bindHistory(DeviceHistoryViewHolder holder, int position) {
        holder.bind((DeviceHistory) mConfigList.get(position));
    }

    public final class DeviceHistoryViewHolder extends BaseViewHolder {
        private final ItemDeviceHistoryBinding binding;

        public DeviceHistoryViewHolder(ItemDeviceHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setData(Object t) {
            bind((DeviceHistory) t);
        }

        /**
         * Rows have no listeners; binding alone fills them.
         */
        @Override
        public void setListeners() {
        }

        /**
         * Every field is written on each bind, so a recycled row never keeps a previous entry's
         * values. The two times are handled independently, so one may be formatted while the other
         * passes null.
         */
        public void bind(DeviceHistory t) {
            ViewUtilsKt.setTextOrDefault(binding.vehicleNumberTv, t.getVehicleNumber());
            // Timestamps are seconds since the epoch. A null time passes null instead of a formatted date.
            Number assignedAt = t.getAssignedAt();
            ViewUtilsKt.setTextOrDefault(
                    binding.assignedAtTv,
                    assignedAt != null
                            ? DateFormats.INSTANCE.getDateNewlineTime().format(new Date(ViewUtilsKt.toMillisLong(assignedAt.longValue())))
                            : null);
            Number unassignedAt = t.getUnassignedAt();
            ViewUtilsKt.setTextOrDefault(
                    binding.unassignedAtTv,
                    unassignedAt != null
                            ? DateFormats.INSTANCE.getDateNewlineTime().format(new Date(ViewUtilsKt.toMillisLong(unassignedAt.longValue())))
                            : null);
        }
    }
}
