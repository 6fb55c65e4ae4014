package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.onboard.DeviceVerificationViewModel;
import com.google.gson.JsonObject;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.syleTia.fragment.AddDeviceToVehicleFragment;
import com.ixlevio.syleTia.fragment.AddVehicleDeviceFragment;
import java.time.Duration;
import vehicleicon.VehicleIconManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Installing a verified device in a new vehicle: the add-device steps, the vehicle form, the installation stored and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class AddVehicleDeviceTest extends TestBackend.SignedInOnce {
    @Test
    public void submittingTheVehicleInstallsTheDeviceAndConfirmsIt() {
        AddVehicleDeviceFragment form = openForm("PT10-0003");
        ((LocoEditTextView) form.requireView().findViewById(R.id.et_registration_number)).setText("MH12XY9999");
        form.requireView().findViewById(R.id.btn_submit).performClick();

        StartTest.waitFor(() -> server.collection("vehicles").stream().anyMatch(v -> "MH12XY9999".equals(v.get("number").getAsString())));
        JsonObject vehicle = server.collection("vehicles").stream().filter(v -> "MH12XY9999".equals(v.get("number").getAsString())).findFirst().get();
        JsonObject device = server.collection("devices").stream().filter(d -> d.get("id").getAsLong() == 2103).findFirst().get();
        assertEquals(vehicle.get("id").getAsLong(), device.get("vehicle_id").getAsLong());
        // the app follows the new vehicle until it reports its subscription, then confirms
        StartTest.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return form.getChildFragmentManager().findFragmentByTag("Acme Success Bottom Sheet Tag") != null;
        });
        Fragment sheet = form.getChildFragmentManager().findFragmentByTag("Acme Success Bottom Sheet Tag");
        assertTrue(HomeTest.texts(sheet.requireView()).contains("Subscription valid for 1 year"));
    }

    @Test
    public void anEmptyRegistrationNumberIsRefusedWithoutARequest() {
        int vehicles = server.collection("vehicles").size();
        AddVehicleDeviceFragment form = openForm("PT10-0003");
        form.requireView().findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(HomeTest.texts(form.requireView()).contains("Enter the registration number"));
        assertEquals(vehicles, server.collection("vehicles").size());
    }

    /** As the scanning screen leaves it: the verified serial number in the activity's view model, then the add-vehicle steps. */
    private static AddVehicleDeviceFragment openForm(String serial) {
        // the vehicle icons the form offers, as the app loads them at its start
        VehicleIconManager.Companion.getInstance().start();
        StartTest.waitFor(() -> !VehicleIconManager.Companion.getInstance().getSortedIcons().isEmpty());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ViewModelProvider(activity).get(DeviceVerificationViewModel.class).setSerialNumber(serial);
        AddDeviceToVehicleFragment steps = new AddDeviceToVehicleFragment();
        steps.setArguments(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, steps).commitNow();
        StartTest.waitFor(() -> formIn(steps) != null && formIn(steps).getView() != null);
        return formIn(steps);
    }

    private static AddVehicleDeviceFragment formIn(AddDeviceToVehicleFragment steps) {
        Fragment host = steps.getChildFragmentManager().findFragmentById(R.id.add_device_nav_host);
        if (host == null) return null;
        for (Fragment f : host.getChildFragmentManager().getFragments()) if (f instanceof AddVehicleDeviceFragment) return (AddVehicleDeviceFragment) f;
        return null;
    }
}
