/*
 * Handles the confirm button of the unassign dialog that DeviceDetailsFragment shows. On confirm
 * it asks the fragment's view model for refreshDevice with the device id and observes the result
 * on the fragment's view lifecycle. onAssignResult then shows a toast, reloads the fragment's
 * device and posts a "notify_refresh_device_list" MessageEvent on the default EventBus. Cancelling
 * does nothing.
 */
package com.ixlevio.device.fragments;

import org.greenrobot.eventbus.EventBus;

import app.event.MessageEvent;

import android.support.v4.media.session.b_2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.config2.ResultHolder;
import app.dialog2.ConfirmDialogListener;
import app.image.AppResourceIds;
import app.util.ToastUtils;

import com.ixlevio.device.models.Device;

import kotlin.jvm.internal.Intrinsics;

public final class AssignDialogListener implements ConfirmDialogListener {
    final Device device;
    final DeviceDetailsFragment fragment;

    AssignDialogListener(Device device, DeviceDetailsFragment fragment) {
        this.device = device;
        this.fragment = fragment;
    }

    private static final void onAssignResult(DeviceDetailsFragment fragment, Device device, ResultHolder resultHolder) {
        String message;
        Intrinsics.checkNotNullParameter(resultHolder, "it");
        b_2.a(resultHolder.getValue());

        // A non-null value selects the deviceUnassigned string; a null value takes the error's
        // message, which is null when there is no error either.
        if (resultHolder.getValue() == null) {
            Throwable error = resultHolder.getError();
            if (error != null) {
                message = error.getMessage();
            } else {
                message = null;
            }
        } else {
            b_2.a(resultHolder.getValue());
            message = fragment.getString(AppResourceIds.deviceUnassigned);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        }

        // These three steps run for both outcomes, so the screen and the device list refresh even
        // after a failure.
        ToastUtils.showShortToast(message);
        DeviceDetailsFragment.reloadDevice(fragment);
        EventBus.getDefault().post(new MessageEvent("notify_refresh_device_list", null));
    }

    @Override
    public void onConfirm() {
        Number id = this.device.getId();
        // A device without an id makes the confirm do nothing.
        if (id != null) {
            DeviceDetailsFragment fragment = this.fragment;
            Device device = this.device;
            int intValue = id.intValue();
            LiveData data = DeviceDetailsFragment.viewModelOf(fragment).refreshDevice(intValue);
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");

            Observer observer = result -> onAssignResult(fragment, device, (ResultHolder) result);
            // A LiveData that already has an observer gets no second one, which would toast,
            // reload and post the event twice per result.
            if (!data.hasObservers()) {
                data.observe(viewLifecycleOwner, observer);
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
