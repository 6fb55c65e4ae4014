package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.onboard.DeviceVerificationViewModel;
import com.google.gson.JsonObject;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The home's "Add device" card: the device's code scanned and verified, then its new vehicle's form, the installation stored and confirmed. */
public class AddVehicleDeviceTest extends UserWalk {
    @Test
    public void aScannedDeviceIsInstalledInTheVehicleEntered() throws Exception {
        // the beep the scanner plays on a read: the host's media player needs to be told the sound's length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        signInFromStart();
        click("Add device");
        click("Scan device code");
        DeviceScanTest.scan((DecoratedBarcodeView) view(R.id.barcode_view), "PT10-0003");
        assertTrue(screen(), waitFor("Device PT10-0003 verified"));
        assertEquals(true, new ViewModelProvider((ComponentActivity) top()).get(DeviceVerificationViewModel.class).getVerified());
        assertEquals("back from the scanner, the title is the screen's own", "[Add device]", HomeTest.texts(view(R.id.toolbar)).toString());
        click("Continue");

        // the form asks for the registration number before it sends anything, and forgets the error once typed
        int vehicles = server.collection("vehicles").size();
        // the form sends nothing until its icon choices, one of them picked, have come
        assertTrue(screen(), waitUntil(() -> view(R.id.rv_vehicle_icons) != null && ((RecyclerView) view(R.id.rv_vehicle_icons)).getChildCount() > 0));
        click("Add vehicle");
        assertTrue(screen(), shows("Enter the registration number"));
        assertEquals(vehicles, server.collection("vehicles").size());
        type("Registration number", "MH12XY9999");
        assertFalse(shows("Enter the registration number"));
        assertTrue(shows("Product code (optional)") && shows("Subsidised installation"));
        click("Add vehicle");

        assertTrue(screen(), waitFor("Subscription valid for 1 year"));
        JsonObject vehicle = server.collection("vehicles").stream().filter(v -> "MH12XY9999".equals(v.get("number").getAsString())).findFirst().get();
        JsonObject device = server.collection("devices").stream().filter(d -> d.get("id").getAsLong() == 2103).findFirst().get();
        assertEquals(vehicle.get("id").getAsLong(), device.get("vehicle_id").getAsLong());
    }
}
