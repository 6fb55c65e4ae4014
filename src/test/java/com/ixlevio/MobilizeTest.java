package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import app.injection6.VehicleManager;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;
import kotlinx.coroutines.Deferred;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A vehicle's mobilize sheet from its screen's toolbar: immobilizing goes to the backend, and its logs list the request;
 * an electric vehicle's battery sheet switches its charging the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class MobilizeTest {
    private static BackendServer server;

    @Before
    public void signIn() throws Exception {
        if (server == null) server = TestBackend.signedInWithFleet();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private static JsonObject vehicle101() {
        return server.collection("vehicles").stream().filter(v -> v.get("id").getAsLong() == 101).findFirst().get();
    }

    private static VehicleDataModel stored(long id) {
        Deferred<VehicleDataModel> read = VehicleManager.Companion.getInstance().getVehicleDataById(id);
        StartTest.waitFor(read::isCompleted);
        return read.getCompleted();
    }

    @Test
    public void immobilizingIsSentAndListedInTheLogs() {
        // the home's list fetches the details of the vehicles it shows into the store
        VehicleManager.Companion.getInstance().scheduleExpiringVehicles(java.util.List.of(101L));
        StartTest.waitFor(() -> Boolean.TRUE.equals(stored(101L).isUsesImmobilization()));
        VehicleDetailActivity activity = StartTest.openVehicle(101L);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        StartTest.waitFor(() -> toolbar.getMenu().findItem(R.id.vehicle_mobilize_menu) != null);
        // a vehicle that is not electric has no battery sheet
        assertNull(toolbar.getMenu().findItem(R.id.vehicle_battery_menu));
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.vehicle_mobilize_menu, 0));

        StartTest.waitFor(() -> {
            Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("vehicle_mobilize");
            return sheet != null && sheet.getView() != null
                    && "Vehicle is mobilized".equals(((TextView) sheet.getView().findViewById(R.id.title_text)).getText().toString());
        });
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("vehicle_mobilize");
        assertEquals("Immobilize", ((TextView) sheet.requireView().findViewById(R.id.label_tv)).getText().toString());
        sheet.requireView().findViewById(R.id.action_button).performClick();
        StartTest.waitFor(() -> !vehicle101().get("mobilized").getAsBoolean());
        JsonObject request = server.collection("mobilization_requests").get(server.collection("mobilization_requests").size() - 1);
        assertEquals(101, request.get("vehicle_id").getAsInt());
        assertEquals(false, request.get("mobilize").getAsBoolean());
        // the request's status comes back from the backend and the vehicle screen shows it
        StartTest.waitFor(() -> "Immobilized".equals(String.valueOf(activity.getSupportActionBar().getSubtitle())));

        sheet.requireView().findViewById(R.id.logs_view).performClick();
        StartTest.waitFor(() -> {
            Fragment logs = sheet.getChildFragmentManager().findFragmentByTag("Mobilize Logs Dialog Tag");
            RecyclerView list = logs == null || logs.getView() == null ? null : logs.getView().findViewById(R.id.recycler_view);
            return list != null && list.getAdapter().getItemCount() == 1;
        });
        RecyclerView list = sheet.getChildFragmentManager().findFragmentByTag("Mobilize Logs Dialog Tag").requireView().findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(row, 0);
        assertEquals("Immobilized", ((TextView) row.itemView.findViewById(R.id.status_text)).getText().toString());
        assertEquals("asha@raologistics.example", ((TextView) row.itemView.findViewById(R.id.creator_email)).getText().toString());
        assertNotNull(((TextView) row.itemView.findViewById(R.id.created_at)).getText());
    }

    /** An electric vehicle with a battery that takes commands: its charging is switched from the vehicle's screen. */
    @Test
    public void batteryChargingIsSwitchedAndListedInItsHistory() {
        VehicleManager.Companion.getInstance().scheduleExpiringVehicles(java.util.List.of(102L));
        StartTest.waitFor(() -> Boolean.TRUE.equals(stored(102L).getUsesBmsImmobilization()));
        VehicleDetailActivity activity = StartTest.openVehicle(102L);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        StartTest.waitFor(() -> toolbar.getMenu().findItem(R.id.vehicle_battery_menu) != null);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.vehicle_battery_menu, 0));
        StartTest.waitFor(() -> {
            Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("vehicle_battery");
            return sheet != null && sheet.getView() != null && "Charging".equals(chargingText(sheet, R.id.title_text));
        });
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("vehicle_battery");

        sheet.requireView().findViewById(R.id.charging_status).findViewById(R.id.action_button).performClick();
        StartTest.waitFor(() -> sheet.getChildFragmentManager().findFragmentByTag("ManageBatteryChargingHistoryBottomSheet") != null);
        sheet.getChildFragmentManager().findFragmentByTag("ManageBatteryChargingHistoryBottomSheet").requireView()
                .findViewById(R.id.confirm_button).performClick();
        JsonObject ev = server.collection("vehicles").stream().filter(v -> v.get("id").getAsLong() == 102).findFirst().get();
        StartTest.waitFor(() -> ev.has("last_bms_charging_mobilization_request"));
        assertEquals(false, ev.get("bms_mobilization_charging").getAsBoolean());
        // the request's answer comes back: the sheet reloads the vehicle and shows charging off
        StartTest.waitFor(() -> "Charging off".equals(chargingText(sheet, R.id.title_text)));
        assertEquals("Stop charging", chargingText(sheet, R.id.status_text));

        StartTest.waitFor(() -> sheet.getChildFragmentManager().findFragmentByTag("ManageBatteryChargingHistoryBottomSheet") == null);
        sheet.requireView().findViewById(R.id.history_button).performClick();
        StartTest.waitFor(() -> {
            Fragment history = sheet.getChildFragmentManager().findFragmentByTag("ManageBatteryChargingHistoryBottomSheet");
            RecyclerView list = history == null || history.getView() == null ? null : history.getView().findViewById(R.id.bms_history_list);
            return list != null && list.getAdapter().getItemCount() == 1;
        });
        RecyclerView list = sheet.getChildFragmentManager().findFragmentByTag("ManageBatteryChargingHistoryBottomSheet").requireView().findViewById(R.id.bms_history_list);
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(row, 0);
        assertEquals("asha@raologistics.example", ((TextView) row.itemView.findViewById(R.id.email_tv)).getText().toString());
    }

    private static String chargingText(Fragment sheet, int id) {
        return ((TextView) sheet.requireView().findViewById(R.id.charging_status).findViewById(id)).getText().toString();
    }
}
