/*
 * Binds a paginated list of Device items into rows showing device number, vehicle number, type
 * label, status badge and an assign or unassign action. onBindViewHolder passes each item to
 * DeviceViewHolder. The holder fills the row, styles the status through DeviceStatusMapper, and
 * routes taps to the DeviceNavigationListener given to the constructor. Whether the action is
 * visible depends on portability and on installation permissions from
 * NavigationPermissionsManager. Whether it is enabled depends on the mapped status having no
 * progress label.
 */
package device.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.base.PaginatedAdapter;
import app.binding.ItemDeviceBinding;
import app.image.AppResourceIds;
import app.image.LayoutIds;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.accesscontrol.model.Installations;
import com.ixlevio.device.models.Device;

import accesscontrol.NavigationPermissionsManager;
import device.helpers.DeviceNavigationListener;
import device.helpers.DeviceStatusMapper;
import device.status.AssignmentStatus;
import device.status.DeviceStatusModel;

public final class DeviceAdapter extends PaginatedAdapter {
    /**
     * Receives every row tap and every assign or unassign tap; all view holders reach it through
     * getNavigationListener.
     */
    private final DeviceNavigationListener navigationListener;

    public DeviceAdapter(DeviceNavigationListener navigationListener) {
        super();
        this.navigationListener = navigationListener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every view type maps to the same layout, so the adapter has a single row style.
        return LayoutIds.ITEM_DEVICE;
    }

    @Override
    public BaseViewHolder createViewHolder(int layoutId, View viewType, ViewGroup parent) {
        // Inflated with the parent's context but not attached, since RecyclerView attaches row
        // views itself; layoutId and viewType are not used.
        ItemDeviceBinding binding = ItemDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DeviceViewHolder(binding);
    }

    public final DeviceNavigationListener getNavigationListener() {
        return navigationListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // setData casts the item to Device, so every item in the list must be a Device.
        holder.setData(getItem(position));
    }

    /**
     * Inner class so its click lambdas can reach DeviceAdapter.this and its listener. Each bind
     * rewrites the row's text, visibility and listeners, because rows are recycled between
     * devices.
     */
    public final class DeviceViewHolder extends BaseViewHolder {
        private final ItemDeviceBinding binding;

        public DeviceViewHolder(ItemDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setData(Object t) {
            bind((Device) t);
        }

        @Override
        public void setListeners() {
            // No need to set click listeners here, they are handled in the bind method.
        }

        public void bind(Device t) {
            // Details are bound first, then status, whose branches set the CTA's text, enabled
            // state and listener. The row listener is replaced on each bind so it captures the
            // current device.
            bindDeviceDetails(t);
            bindDeviceStatus(t);
            binding.getRoot().setOnClickListener(view -> onItemClick(t, DeviceAdapter.this));
        }

        private void bindDeviceDetails(Device deviceModel) {
            ViewUtilsKt.setTextOrDefault(binding.deviceNumberTv, deviceModel.getDeviceNumber());

            // Heading and value share one test, so both follow whether the vehicle number is null.
            ViewUtilsKt.setVisibility(binding.vehicleNumberTv, deviceModel.getVehicleNumber() != null);
            ViewUtilsKt.setVisibility(binding.vehicleHeadingTv, deviceModel.getVehicleNumber() != null);
            ViewUtilsKt.setTextOrDefault(binding.vehicleNumberTv, deviceModel.getVehicleNumber());

            String deviceType;
            // isDevicePortable is a nullable Boolean, and Boolean.TRUE.equals treats null as not
            // portable. For example, null gives the fixed-type label, while true gives the format
            // string filled with the portable label, then the fixed label.
            if (Boolean.TRUE.equals(deviceModel.isDevicePortable())) {
                deviceType = String.format(
                        binding.getRoot().getContext().getString(AppResourceIds.PORTABLE_DEVICE_TYPE_FORMAT),
                        binding.getRoot().getContext().getString(AppResourceIds.PORTABLE_DEVICE_TYPE),
                        binding.getRoot().getContext().getString(AppResourceIds.FIXED_DEVICE_TYPE));
            } else {
                deviceType = binding.getRoot().getContext().getString(AppResourceIds.FIXED_DEVICE_TYPE);
            }
            binding.deviceTypeTv.setText(deviceType);

            // The CTA is shown only for portable devices when installations are writable
            boolean canAssign = false;
            if (Boolean.TRUE.equals(deviceModel.isDevicePortable())) {
                Installations installations = NavigationPermissionsManager.Companion.getDeviceInstallations();
                // A null installations object or a null isWritable both keep canAssign false, even
                // for a portable device.
                canAssign = installations != null && Boolean.TRUE.equals(installations.isWritable());
            }
            ViewUtilsKt.setVisibility(binding.assignUnassignCtaTv, canAssign);
        }

        private void bindDeviceStatus(Device deviceModel) {
            // A null status skips the mapper and takes the reset branch below.
            Number deviceStatus = deviceModel.getDeviceStatus();
            if (deviceStatus != null) {
                int status = deviceStatus.intValue();
                // The mapped model supplies the badge background, text colour and label, the CTA
                // label and an optional progress label for this status code.
                DeviceStatusModel deviceStatusModel = DeviceStatusMapper.INSTANCE.map(status);
                applyStatusStyle(
                        deviceStatusModel.getStatusBgDrawableResId(),
                        deviceStatusModel.getStatusTextColorResId(),
                        deviceStatusModel.getStatusLabel());

                ViewUtilsKt.setTextOrDefault(binding.assignUnassignCtaTv, deviceStatusModel.getStatusCtaLabel());

                String progressLabel = deviceStatusModel.getProgressLabel();
                if (progressLabel != null) {
                    // If there is a progress label, show it and disable the CTA
                    ViewUtilsKt.setEnabledAndListen(binding.assignUnassignCtaTv, false, null);
                    ViewUtilsKt.makeVisible(binding.inProgressTv);
                    binding.inProgressTv.setText(progressLabel);
                    // Returning here skips enabling the CTA and hiding the progress text, so an
                    // in-progress row keeps its CTA disabled with no listener.
                    return;
                }
                // If there is no progress label, enable the CTA and set its click listener
                ViewUtilsKt.setEnabledAndListen(binding.assignUnassignCtaTv, true, view -> {
                    // status and deviceModel are captured at bind time. A status equal to the
                    // ASSIGNED value goes to onUnassignClick; every other status code goes to
                    // onAssignClick.
                    if (status == AssignmentStatus.ASSIGNED.getEnumValue()) {
                        getNavigationListener().onUnassignClick(deviceModel);
                    } else {
                        getNavigationListener().onAssignClick(deviceModel);
                    }
                });
                // Hidden here so a recycled row that showed progress for another device does not
                // keep showing it.
                ViewUtilsKt.setGone(binding.inProgressTv);
            } else {
                // A reused row may still show the status, CTA and progress of another device.
                binding.statusTv.setBackground(null);
                binding.statusTv.setText(null);
                binding.assignUnassignCtaTv.setText(null);
                ViewUtilsKt.setEnabledAndListen(binding.assignUnassignCtaTv, false, null);
                ViewUtilsKt.setGone(binding.inProgressTv);
            }
        }

        private void applyStatusStyle(int bgDrawableResId, int textColorResId, String label) {
            // Both resources are resolved through the row's context with ContextCompat; the ids
            // come from the mapped DeviceStatusModel.
            binding.statusTv.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), bgDrawableResId));
            binding.statusTv.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), textColorResId));
            binding.statusTv.setText(label);
        }

        private void onItemClick(Device deviceModel, DeviceAdapter adapter) {
            // A null id makes the tap do nothing; otherwise intValue narrows the id to an int
            // before it reaches onDeviceClick.
            Number deviceId = deviceModel.getId();
            if (deviceId != null) {
                adapter.getNavigationListener().onDeviceClick(deviceId.intValue());
            }
        }
    }
}
