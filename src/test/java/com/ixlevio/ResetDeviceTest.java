package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.provider.ActivityNavigator;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Resetting a vehicle's device from its live view: the reset sheet, the confirmation, the command the backend sends. */
@RunWith(RobolectricTestRunner.class)
public class ResetDeviceTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = TestBackend.signedInWithFleet("reset_device_vehicle_details");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aConfirmedResetSendsTheCommandToTheVehiclesDevice() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.alertDetailsLauncher.open(host, 101L);
        Intent intent = shadowOf(host).getNextStartedActivity();
        VehicleDetailActivity activity = Robolectric.buildActivity(VehicleDetailActivity.class, intent).setup().get();
        StartTest.waitFor(() -> activity.findViewById(R.id.reset_device_iv) != null && activity.findViewById(R.id.reset_device_iv).isShown());

        activity.findViewById(R.id.reset_device_iv).performClick();
        StartTest.waitFor(() -> sheet(activity, "RESET_DEVICE_BOTTOM_SHEET") != null);
        sheet(activity, "RESET_DEVICE_BOTTOM_SHEET").requireView().findViewById(R.id.primary_button).performClick();
        StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        StartTest.waitFor(() -> !server.collection("device_commands").isEmpty());
        JsonObject command = server.collection("device_commands").get(0);
        assertEquals(2101, command.get("device_id").getAsInt());
        assertEquals("RESET", command.get("command").getAsString());
        TextView status = activity.findViewById(R.id.command_status_tv);
        StartTest.waitFor(status::isShown);
        assertEquals(activity.getString(R.string.reset_command_sent), status.getText().toString());
    }

    private static DialogFragment sheet(VehicleDetailActivity activity, String tag) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            Fragment found = find(f, tag);
            if (found != null) return (DialogFragment) found;
        }
        return null;
    }

    private static Fragment find(Fragment f, String tag) {
        if (tag.equals(f.getTag())) return f;
        if (!f.isAdded()) return null;
        for (Fragment c : f.getChildFragmentManager().getFragments()) {
            Fragment found = find(c, tag);
            if (found != null) return found;
        }
        return null;
    }
}
