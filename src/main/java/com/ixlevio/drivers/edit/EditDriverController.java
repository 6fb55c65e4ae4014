/*
 * Runs the create-or-edit driver form: it fills the fields from an existing DriverModel, collects
 * the driver's and guarantor's phones through two PhoneNumberControllers, and on submit sends
 * either a create or an update through the injected DriverApiClient. A null driverModel means
 * create mode throughout. The vehicle is picked on another screen: tapping or focusing the vehicle
 * field posts a MessageException on the default EventBus, and the chosen id comes back as a
 * VehicleNameListEventBus event that updates vehicleId. The lifecycle callbacks only call the
 * defaults, so the event bus registration made in the constructor is undone only through
 * unregisterEventBus.
 */
package com.ixlevio.drivers.edit;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.driver.manager.DriverApiClient;

import com.ixlevio.common.controller.PhoneNumberController;
import com.ixlevio.common.model.CountryCodesModel;
import com.ixlevio.drivers.model.base.DriverModel;
import com.ixlevio.drivers.model.creation.DriverCreateRequest;

import databinding.EditDriverBinding;

import vehicles.VehicleNameListEventBus;

import app.exception.MessageException;

import app.ui.extensions.ViewUtilsKt;

import app.injection2.AppComponentHolder;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.image.AppResourceIds;

import app.util.ToastUtils;

import app.injection6.VehicleManager;

public final class EditDriverController implements DefaultLifecycleObserver {
    private final EditDriverBinding binding;
    private final Context context;
    private final DriverModel driverModel;
    private final PhoneNumberController driverPhoneController;
    private final PhoneNumberController guarantorPhoneController;
    /**
     * Public so the injector can set it; getHttpApiService guards reads made before injection.
     */
    public DriverApiClient httpApiService;
    /**
     * The vehicle sent with the request; it starts from the model and is replaced whenever a
     * vehicle selection event arrives.
     */
    private Long vehicleId;

    public EditDriverController(EditDriverBinding binding, DriverModel driverModel, PhoneNumberController driverPhoneController, PhoneNumberController guarantorPhoneController) {
        this.binding = binding;
        this.driverModel = driverModel;
        this.driverPhoneController = driverPhoneController;
        this.guarantorPhoneController = guarantorPhoneController;
        this.context = binding.getRoot().getContext();
        // In create mode this stays null until the user picks a vehicle.
        this.vehicleId = driverModel != null ? driverModel.getVehicleId() : null;
        ViewUtilsKt.registerEventBus(this);
        // Fills httpApiService; getHttpApiService throws if this has not run.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
        populateFields(driverModel);
        bindListeners();
    }

    private final void bindListeners() {
        this.binding.footer.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitDriver(EditDriverController.this, view);
            }
        });
        this.binding.vehicleField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onVehicleFieldClick(EditDriverController.this, view);
            }
        });
        this.binding.vehicleField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                onVehicleFieldFocusChange(EditDriverController.this, view, hasFocus);
            }
        });
    }

    /**
     * Reads the form fresh on each call, so it reflects the latest text and vehicleId.
     */
    private final DriverCreateRequest buildRequest() {
        DriverCreateRequest driverCreateRequest = new DriverCreateRequest();
        driverCreateRequest.setName(String.valueOf(this.binding.driverName.getText()));
        // getValidatedPhone yields (valid flag, country, number); only the number and country code
        // are copied, so validity depends on validateInput having run first, as submitDriver
        // ensures.
        Triple<Boolean, CountryCodesModel, String> driverPhone = this.driverPhoneController.getValidatedPhone(false);
        driverCreateRequest.setPhoneNumber(driverPhone.getThird());
        CountryCodesModel model = driverPhone.getSecond();
        // With no country model the country code is sent as null.
        driverCreateRequest.setDriverCountryCode(model != null ? model.getCountry_code() : null);
        driverCreateRequest.setGuarantorName(String.valueOf(this.binding.guarantorName.getText()));
        Triple<Boolean, CountryCodesModel, String> guarantorPhone = this.guarantorPhoneController.getValidatedPhone(true);
        driverCreateRequest.setGuarantorPhoneNumber(guarantorPhone.getThird());
        CountryCodesModel guarantorModel = guarantorPhone.getSecond();
        driverCreateRequest.setGuarantorCountryCode(guarantorModel != null ? guarantorModel.getCountry_code() : null);
        driverCreateRequest.setLicenseNumber(String.valueOf(this.binding.licenseNumber.getText()));
        driverCreateRequest.setVehicleId(this.vehicleId);
        return driverCreateRequest;
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast is shown per submit.
     */
    private final boolean validateInput() {
        // Only a name of length zero fails; a name made of spaces passes.
        if (String.valueOf(this.binding.driverName.getText()).length() == 0) {
            ToastUtils.showLongToast(this.context.getString(AppResourceIds.driver_name_required));
            return false;
        }
        if (!this.driverPhoneController.getValidatedPhone(false).getFirst()) {
            ToastUtils.showLongToast(this.context.getString(AppResourceIds.invalid_driver_phone));
            return false;
        }
        // The guarantor phone is checked with true and the driver phone with false, the same flags
        // buildRequest uses.
        if (this.guarantorPhoneController.getValidatedPhone(true).getFirst()) {
            return true;
        }
        ToastUtils.showLongToast(this.context.getString(AppResourceIds.invalid_guarantor_phone));
        return false;
    }

    /**
     * In create mode no id is sent; in edit mode the current vehicleId goes along, and it may be
     * null.
     */
    private final void openVehicleSelection() {
        if (this.driverModel == null) {
            EventBus.getDefault().post(new MessageException("select_vehicle_for_first_time"));
        } else {
            EventBus.getDefault().post(new MessageException("select_vehicle_not_for_first_time", this.vehicleId));
        }
    }

    private final void populateFields(DriverModel driverModel) {
        if (driverModel != null) {
            this.binding.driverName.setText(driverModel.getName());
            this.binding.licenseNumber.setText(driverModel.getLicenseNumber());
            this.binding.guarantorName.setText(driverModel.getGuarantorName());
            // A driver with no vehicle leaves the field enabled and empty; a vehicle id that
            // VehicleManager cannot turn into a number disables the field instead of showing it.
            if (driverModel.getVehicleId() != null) {
                String vehicleNumber = VehicleManager.Companion.getInstance().getVehicleNumber2(driverModel.getVehicleId());
                if (vehicleNumber != null) {
                    this.binding.vehicleField.setText(vehicleNumber);
                    return;
                }
                this.binding.vehicleField.setEnabled(false);
            }
        }
    }

    /**
     * Nothing is sent when validation fails; otherwise a null model creates and an existing model
     * updates.
     */
    private static final void submitDriver(EditDriverController editDriverController, View view) {
        if (editDriverController.validateInput()) {
            if (editDriverController.driverModel == null) {
                editDriverController.getHttpApiService().createDriver(editDriverController.buildRequest());
                return;
            }
            // The unique id is parsed as a long, so a non-numeric id throws NumberFormatException
            // before any call is made.
            editDriverController.getHttpApiService().updateDriver(Long.parseLong(editDriverController.driverModel.getUniqueId()), editDriverController.buildRequest());
        }
    }

    private static final void onVehicleFieldClick(EditDriverController editDriverController, View view) {
        editDriverController.openVehicleSelection();
    }

    private static final void onVehicleFieldFocusChange(EditDriverController editDriverController, View view, boolean hasFocus) {
        // Only gaining focus opens the selection, so losing focus does not open it again.
        if (hasFocus) {
            editDriverController.openVehicleSelection();
        }
    }

    public final DriverApiClient getHttpApiService() {
        DriverApiClient driverApiClient = this.httpApiService;
        if (driverApiClient != null) {
            return driverApiClient;
        }
        // Throws here, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("httpApiService");
        return null;
    }

    public final void unregisterEventBus() {
        ViewUtilsKt.unregisterEventBus(this);
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
    }

    /**
     * Runs on the main thread, so it can set the field's text directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(VehicleNameListEventBus vehicleNameListEventBus) {
        // Events with any other message are ignored.
        if (Intrinsics.areEqual(vehicleNameListEventBus.getMessage(), "vehicle_name_finalised_for_crud")) {
            Object object = vehicleNameListEventBus.getObject();
            // A payload that is not a Long clears the selected vehicle.
            this.vehicleId = object instanceof Long ? (Long) object : null;
            this.binding.vehicleField.setText(VehicleManager.Companion.getInstance().getVehicleNumber2(this.vehicleId));
        }
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }
}
