package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Resetting a vehicle's device from its live view (Tracking, the vehicle, the reset icon): the reset sheet, the confirmation, the command the backend sends. */
public class ResetDeviceTest extends UserWalk {
    @Test
    public void aConfirmedResetSendsTheCommandToTheVehiclesDevice() throws Exception {
        signInFromStart();
        click("Tracking");
        click("Running");
        click("KA01AB1234");
        click(R.id.reset_device_iv);
        assertTrue(screen(), waitFor("Reset device"));
        click(R.id.primary_button);
        assertTrue(screen(), waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(screen(), waitUntil(() -> !server.collection("device_commands").isEmpty()));
        JsonObject command = server.collection("device_commands").get(0);
        assertEquals(2101, command.get("device_id").getAsInt());
        assertEquals("RESET", command.get("command").getAsString());
        assertTrue(screen(), waitFor(top().getString(R.string.reset_command_sent)));
    }
}
