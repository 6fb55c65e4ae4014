package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.selbevia.FuelCapacityDialog;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlevio.sensor.activities.SensorInformationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A fuel tank that needs its capacity, on the vehicle's sensor screen as ActivityNavigator.openAllSensors opens it. */
@RunWith(RobolectricTestRunner.class)
public class FuelCapacityTest {

    @Test
    public void theCapacityTypedInTheTankDialogIsStoredOnceConfirmed() throws Exception {
        BackendServer server = TestBackend.signedInWithFleet();
        JsonObject tank = server.collection("sensors").get(0);
        tank.add("configuration_required", JsonParser.parseString("[{\"fuel_tank_id\": \"2301\", \"display_name\": \"Main tank\", \"type\": \"fuel_tank\"}]"));
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), SensorInformationActivity.class.getName())
                .putExtra("vehicle_id", 101L);
        SensorInformationActivity screen = Robolectric.buildActivity(SensorInformationActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.sensor_recycler_view);
        StartTest.waitFor(() -> HomeTest.texts(list).contains("Fuel tank"));
        TicketFeedbackTest.row(list, "Fuel tank").performClick();

        FuelCapacityDialog[] dialog = new FuelCapacityDialog[1];
        StartTest.waitFor(() -> (dialog[0] = (FuelCapacityDialog) screen.getSupportFragmentManager().findFragmentByTag("add_fuel_capacity_dialog_tag")) != null
                && dialog[0].binding != null);
        // save stays off until the tank's row holds a capacity
        assertFalse(dialog[0].getBinding().brandValue.isEnabled());
        ((EditText) dialog[0].getBinding().container.findViewById(R.id.input)).setText("250");
        dialog[0].getBinding().brandValue.performClick();

        // nothing is saved until the confirmation is accepted
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(200, tank.get("capacity").getAsInt());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartTest.waitFor(() -> tank.get("capacity").getAsDouble() == 250);
    }
}
