/*
 * Shows one device, identified by the "device_id" argument. The constructor wires a lazily created
 * DeviceDetailsViewModel whose store, extras and factory all come from this fragment through the
 * helper Function0 classes. onViewReady2 sets the title and calls loadDevice, which shows the
 * loading layout and observes the view model's LiveData. onDeviceLoaded then hides that layout and
 * fills the details, history and status views, or toasts the error. The status decides what the
 * action button does: it either opens an unassign ConfirmDialog or navigates to the assign screen.
 * The binding exists only between onCreateView and onDestroyView, so every view access checks it
 * for null.
 */
package com.ixlevio.device.fragments;

import accesscontrol.NavigationPermissionsManager;

import app.base.BaseNavigationFragment;
import app.binding.DeviceDetailsBinding;
import app.binding.InnerLayoutBinding;
import app.config2.ResultHolder;
import app.devices.DeviceDetailsViewModel;
import app.dialog2.ConfirmDialog;
import app.image.AppResourceIds;
import app.image.ResourceIds;
import app.ui.extensions.ViewUtilsKt;
import app.util.ToastUtils;

import device.adapter.DeviceHistoryAdapter;
import device.helpers.DeviceStatusMapper;
import device.status.AssignmentStatus;
import device.status.DeviceStatusModel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.accesscontrol.model.Installations;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.device.models.Device;
import com.ixlevio.device.models.DeviceHistory;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DeviceDetailsFragment extends BaseNavigationFragment {
    /**
     * Resolved on first getValue; getViewModel is its only reader, reached also from
     * AssignDialogListener through viewModelOf.
     */
    private final Lazy viewModel;

    /**
     * Set in onCreateView and cleared in onDestroyView; code running outside that window finds
     * null and skips its view updates.
     */
    private DeviceDetailsBinding binding;

    public DeviceDetailsFragment() {
        // FragmentProvider wrapped in ViewModelStoreOwnerProvider returns this fragment, so the
        // view model lives in this fragment's own ViewModelStore. The lazy uses
        // LazyThreadSafetyMode.NONE, which does no locking. The store, extras and factory
        // providers share it, so the owner is resolved once.
        Lazy viewModelStoreOwnerProvider = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new FragmentProvider(this)));

        // The extras provider gets a null producer, so it falls to this fragment's default extras;
        // the factory provider likewise uses this fragment's default factory, since the fragment
        // is the owner.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(DeviceDetailsViewModel.class),
                new ViewModelStoreProvider(viewModelStoreOwnerProvider),
                new CreationExtrasProvider(null, viewModelStoreOwnerProvider),
                new ViewModelFactoryProvider(this, viewModelStoreOwnerProvider)
        );
    }

    /**
     * Static bridges that let AssignDialogListener reload the device and reach the view model,
     * both private here.
     */
    public static final void reloadDevice(DeviceDetailsFragment fragment) {
        fragment.loadDevice();
    }

    public static final DeviceDetailsViewModel viewModelOf(DeviceDetailsFragment fragment) {
        return fragment.getViewModel();
    }

    private final void loadDevice() {
        InnerLayoutBinding innerLayoutBinding;
        LinearLayout linearLayout;
        DeviceDetailsBinding deviceDetailsBinding = this.binding;
        if (deviceDetailsBinding != null && (innerLayoutBinding = deviceDetailsBinding.innerLayout) != null && (linearLayout = innerLayoutBinding.loadingLayout) != null) {
            ViewUtilsKt.makeVisible(linearLayout);
        }

        // requireArguments throws IllegalStateException if the fragment has no arguments, and a
        // missing "device_id" key reads as 0 through Bundle.getInt.
        LiveData devicesData = getViewModel().loadDevice(requireArguments().getInt("device_id"));
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
        Observer observer = result -> onDeviceLoaded(this, (ResultHolder) result);
        // If the view model hands back a LiveData that is already observed, no second handler is
        // stacked onto it, so each result binds the views only once.
        if (!devicesData.hasObservers()) {
            devicesData.observe(lifecycleOwner, observer);
        }
    }

    /**
     * Value and error are checked separately, so a holder carrying both binds the device and also
     * shows the error toast. The loading layout is hidden in either case. A holder with neither
     * leaves the loading layout visible.
     */
    private static final void onDeviceLoaded(DeviceDetailsFragment fragment, ResultHolder resultHolder) {
        InnerLayoutBinding innerLayoutBinding;
        LinearLayout linearLayout;
        Intrinsics.checkNotNullParameter(resultHolder, "it");
        Device device = (Device) resultHolder.getValue();

        if (device != null) {
            DeviceDetailsBinding deviceDetailsBinding = fragment.binding;
            if (deviceDetailsBinding != null) {
                if (deviceDetailsBinding != null && (innerLayoutBinding = deviceDetailsBinding.innerLayout) != null && (linearLayout = innerLayoutBinding.loadingLayout) != null) {
                    ViewUtilsKt.setGone(linearLayout);
                }
            }

            fragment.bindDeviceDetails(device);
            // A null history leaves the history list as it was; bindStatus runs either way.
            List<DeviceHistory> deviceHistory = device.getDeviceHistory();
            if (deviceHistory != null) {
                fragment.bindHistory(deviceHistory);
            }
            fragment.bindStatus(device);
        }

        Throwable error = resultHolder.getError();
        if (error != null) {
            DeviceDetailsBinding deviceDetailsBinding2 = fragment.binding;
            if (deviceDetailsBinding2 != null) {
                if (deviceDetailsBinding2 != null && (innerLayoutBinding = deviceDetailsBinding2.innerLayout) != null && (linearLayout = innerLayoutBinding.loadingLayout) != null) {
                    ViewUtilsKt.setGone(linearLayout);
                }
            }
            ToastUtils.showShortToast(error.getMessage());
        }
    }

    private final DeviceDetailsViewModel getViewModel() {
        return (DeviceDetailsViewModel) this.viewModel.getValue();
    }

    private final void navigateToAssign(Device device) {
        int resourceId = ResourceIds.assignDevice;
        Bundle bundle = new Bundle();
        // The id is read from the arguments rather than from the device, so the assign screen gets
        // the same id this screen was opened with.
        bundle.putInt("device_id", requireArguments().getInt("device_id"));
        bundle.putString("device_number", device.getDeviceNumber());

        Unit unit = Unit.INSTANCE;
        navigateTo(resourceId, bundle);
    }

    private final void bindDeviceDetails(Device device) {
        String str;
        LocoTextView locoTextView5;
        LocoTextView locoTextView4;
        AppCompatTextView appCompatTextView;
        LocoTextView locoTextView3;
        LocoTextView locoTextView2;
        TextView textView;
        LocoButton locoButton;
        DeviceDetailsBinding deviceDetailsBinding = this.binding;
        if (deviceDetailsBinding != null && (locoTextView5 = deviceDetailsBinding.deviceNumber) != null) {
            ViewUtilsKt.setTextOrDefault(locoTextView5, device.getDeviceNumber());
        }
        DeviceDetailsBinding deviceDetailsBinding2 = this.binding;
        boolean z = true;
        // The vehicle number label and value are visible only when the number is non-null;
        // setTextOrDefault still runs on the value afterwards.
        if (deviceDetailsBinding2 != null && (locoTextView4 = deviceDetailsBinding2.vehicleNumber) != null) {
            ViewUtilsKt.setVisible(locoTextView4, device.getVehicleNumber() != null, true);
        }
        DeviceDetailsBinding deviceDetailsBinding3 = this.binding;
        if (deviceDetailsBinding3 != null && (appCompatTextView = deviceDetailsBinding3.vehicleNumberLabel) != null) {
            ViewUtilsKt.setVisible(appCompatTextView, device.getVehicleNumber() != null, true);
        }
        DeviceDetailsBinding deviceDetailsBinding4 = this.binding;
        if (deviceDetailsBinding4 != null && (locoTextView3 = deviceDetailsBinding4.vehicleNumber) != null) {
            ViewUtilsKt.setTextOrDefault(locoTextView3, device.getVehicleNumber());
        }
        DeviceDetailsBinding deviceDetailsBinding5 = this.binding;
        if (deviceDetailsBinding5 != null && (locoTextView2 = deviceDetailsBinding5.batteryPercentage) != null) {
            ViewUtilsKt.setTextOrDefault(locoTextView2, device.getBatteryPercentage());
        }
        DeviceDetailsBinding deviceDetailsBinding6 = this.binding;
        if (deviceDetailsBinding6 != null && (textView = deviceDetailsBinding6.portableText) != null) {
            // isDevicePortable is compared with true, so a null value counts as non-portable and
            // shows the nonPortable string.
            if (Intrinsics.areEqual(device.isDevicePortable(), true)) {
                str = getString(AppResourceIds.portable);
            } else {
                str = getString(AppResourceIds.nonPortable);
            }
            textView.setText(str);
        }

        // The action button is shown only for portable devices with writable installations
        DeviceDetailsBinding deviceDetailsBinding7 = this.binding;
        if (deviceDetailsBinding7 != null && (locoButton = deviceDetailsBinding7.actionButton) != null) {
            if (Intrinsics.areEqual(device.isDevicePortable(), true)) {
                Installations installations = NavigationPermissionsManager.Companion.getDeviceInstallations();
                // A null Installations or a null isWritable also hides the button. For example, a
                // portable device whose installations report isWritable as null ends with z =
                // false.
                if (!(installations != null ? Intrinsics.areEqual(installations.isWritable(), true) : false)) {
                    z = false;
                }
            } else {
                z = false;
            }
            ViewUtilsKt.setVisible(locoButton, z, true);
        }
    }

    /**
     * The layout manager is set before the adapter; each load replaces the adapter with a new
     * DeviceHistoryAdapter over the given list.
     */
    private final void bindHistory(List<DeviceHistory> list) {
        DeviceDetailsBinding deviceDetailsBinding;
        RecyclerView recyclerView;
        DeviceDetailsBinding deviceDetailsBinding2;
        RecyclerView recyclerView2;
        DeviceDetailsBinding deviceDetailsBinding3 = this.binding;
        if (deviceDetailsBinding3 != null && (recyclerView2 = deviceDetailsBinding3.historyList) != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
        deviceDetailsBinding = this.binding;
        if (deviceDetailsBinding == null || (recyclerView = deviceDetailsBinding.historyList) == null) {
            return;
        }
        recyclerView.setAdapter(new DeviceHistoryAdapter(list));
    }

    private final void bindStatus(Device device) {
        TextView textView;
        LocoButton locoButton2;
        LocoTextView locoTextView;
        TextView textView2;
        LocoButton locoButton;
        LocoTextView locoTextView2;
        // A null status leaves the status label, the button text, the enabled state and the
        // message as they were.
        Number deviceStatus = device.getDeviceStatus();
        if (deviceStatus != null) {
            int status = deviceStatus.intValue();
            // The mapper turns the numeric status into the label, colours, call-to-action text and
            // optional progress label used below.
            DeviceStatusModel deviceStatusModel = DeviceStatusMapper.INSTANCE.map(status);

            bindStatusStyle(deviceStatusModel.getStatusBgDrawableResId(), deviceStatusModel.getStatusTextColorResId(), deviceStatusModel.getStatusLabel());

            DeviceDetailsBinding deviceDetailsBinding = this.binding;

            if (deviceDetailsBinding != null && (textView = deviceDetailsBinding.actionButton) != null) {
                textView.setText(deviceStatusModel.getStatusCtaLabel());
            }

            String progressLabel = deviceStatusModel.getProgressLabel();
            // With a progress label the button is disabled with no click listener, and the message
            // shows that label. Without one the button is enabled and wired to onAssignClick, and
            // the message is hidden.
            if (progressLabel != null) {
                DeviceDetailsBinding deviceDetailsBinding2 = this.binding;
                if (deviceDetailsBinding2 != null && (locoButton2 = deviceDetailsBinding2.actionButton) != null) {
                    ViewUtilsKt.setEnabledAndListen(locoButton2, false, null);
                }

                DeviceDetailsBinding deviceDetailsBinding3 = this.binding;
                if (deviceDetailsBinding3 != null && (locoTextView = deviceDetailsBinding3.messageText) != null) {
                    ViewUtilsKt.makeVisible(locoTextView);
                }

                DeviceDetailsBinding deviceDetailsBinding4 = this.binding;
                if (deviceDetailsBinding4 != null && (textView2 = deviceDetailsBinding4.messageText) != null) {
                    textView2.setText(progressLabel);
                }
            } else {
                DeviceDetailsBinding deviceDetailsBinding5 = this.binding;
                if (deviceDetailsBinding5 != null && (locoButton = deviceDetailsBinding5.actionButton) != null) {
                    // The lambda captures status and device from this call, so a click acts on the
                    // state from the latest bindStatus that reached this branch.
                    ViewUtilsKt.setEnabledAndListen(locoButton, true, view -> onAssignClick(status, this, device, view));
                }

                DeviceDetailsBinding deviceDetailsBinding6 = this.binding;
                if (deviceDetailsBinding6 != null && (locoTextView2 = deviceDetailsBinding6.messageText) != null) {
                    ViewUtilsKt.setGone(locoTextView2);
                }
            }
        }
    }

    private static final void onAssignClick(int i, DeviceDetailsFragment fragment, Device device, View view) {
        // ASSIGNED and UNASSIGNMENT_FAILED lead to the unassign dialog; every other status opens
        // the assign screen.
        if (i == AssignmentStatus.ASSIGNED.getEnumValue() || i == AssignmentStatus.UNASSIGNMENT_FAILED.getEnumValue()) {
            fragment.showUnassignDialog(device);
        } else {
            fragment.navigateToAssign(device);
        }
    }

    /**
     * Drawable and colour ids are resolved against requireContext, which throws
     * IllegalStateException when the fragment is not attached.
     */
    private final void bindStatusStyle(int backgroundRes, int textColorRes, String label) {
        TextView statusLabel;
        DeviceDetailsBinding deviceDetailsBinding = this.binding;
        if (deviceDetailsBinding != null && (statusLabel = deviceDetailsBinding.statusLabel) != null) {
            statusLabel.setBackground(ContextCompat.getDrawable(requireContext(), backgroundRes));
        }
        deviceDetailsBinding = this.binding;
        if (deviceDetailsBinding != null && (statusLabel = deviceDetailsBinding.statusLabel) != null) {
            statusLabel.setTextColor(ContextCompat.getColor(requireContext(), textColorRes));
        }
        deviceDetailsBinding = this.binding;
        if (deviceDetailsBinding != null && (statusLabel = deviceDetailsBinding.statusLabel) != null) {
            statusLabel.setText(label);
        }
    }

    private final void showUnassignDialog(Device device) {
        String str;
        Context context = requireContext();
        str = this.getString(AppResourceIds.unassignDevice);
        String unassignDeviceQuery = this.getString(AppResourceIds.unassignDeviceQuery);
        String unassignYes = this.getString(AppResourceIds.yesUnassign);

        Intrinsics.checkNotNullExpressionValue(unassignYes, "getString(...)");
        // Only the confirm text is upper-cased, with a localized conversion; the title and message
        // keep their resource casing.
        String unassignYesText = app.ui.extensions.ViewUtilsKt.toUpperCaseLocalized(unassignYes);
        // The listener keeps this fragment and the device, so confirming runs the refresh, toast,
        // reload and list-refresh event in AssignDialogListener.
        AssignDialogListener listener = new AssignDialogListener(device, this);

        new ConfirmDialog(
                context,
                "",
                str,
                unassignDeviceQuery,
                unassignYesText,
                listener
        );
    }

    @Override
    public String getScreenTitle() {
        return "Device Details Fragment";
    }

    @Override
    public void onViewReady2() {
        setActivityTitle(getString(AppResourceIds.deviceDetails));
        // First load of the device; later loads come from AssignDialogListener through
        // reloadDevice.
        loadDevice();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without the parent container; its root becomes the fragment's view.
        DeviceDetailsBinding deviceDetailsBinding = DeviceDetailsBinding.inflate(inflater);
        this.binding = deviceDetailsBinding;
        return deviceDetailsBinding != null ? deviceDetailsBinding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding after super.onDestroyView drops view references while the fragment
        // instance may live on, for example on the back stack.
        this.binding = null;
    }
}
