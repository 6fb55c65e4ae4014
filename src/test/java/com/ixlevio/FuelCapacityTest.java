package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import app.selbevia.FuelCapacityDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlevio.sensor.activities.SensorInformationActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A fuel tank that needs its capacity, on the vehicle's sensors screen (as the vehicle list's sensor row opens it). */
public class FuelCapacityTest extends UserWalk {

    @Test
    public void theCapacityTypedInTheTankDialogIsStoredOnceConfirmed() throws Exception {
        JsonObject tank = server.collection("sensors").get(0);
        tank.add("configuration_required", JsonParser.parseString("[{\"fuel_tank_id\": \"2301\", \"display_name\": \"Main tank\", \"type\": \"fuel_tank\"}]"));
        tank.addProperty("capacity", 0);
        signInFromStart();
        SensorInformationActivity screen = (SensorInformationActivity) open(new Intent()
                .setClassName(RuntimeEnvironment.getApplication(), SensorInformationActivity.class.getName()).putExtra("vehicle_id", 101L));
        // a tank without its capacity shows its litres alone (it showed 9223372036854775807%)
        assertTrue(screen(), waitFor("176 L"));
        assertEquals("176 L", ((android.widget.TextView) find("176 L")).getText().toString());
        click("Fuel tank");

        FuelCapacityDialog[] dialog = new FuelCapacityDialog[1];
        StartTest.waitFor(() -> (dialog[0] = (FuelCapacityDialog) screen.getSupportFragmentManager().findFragmentByTag("add_fuel_capacity_dialog_tag")) != null
                && dialog[0].binding != null);
        // save stays off until the tank's row holds a capacity
        assertFalse(dialog[0].getBinding().brandValue.isEnabled());
        ((EditText) dialog[0].getBinding().container.findViewById(R.id.input)).setText("250");
        dialog[0].getBinding().brandValue.performClick();

        // nothing is saved until the confirmation's Update is tapped
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, tank.get("capacity").getAsInt());
        assertEquals("UPDATE", confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString().toUpperCase());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartTest.waitFor(() -> tank.get("capacity").getAsDouble() == 250);
    }
}
