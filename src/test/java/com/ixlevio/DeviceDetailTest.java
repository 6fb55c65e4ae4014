package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import app.injection2.AppComponentHolder;
import app.ui.extensions.ViewUtilsKt;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.device.DeviceNavigationActivity;
import java.time.Duration;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import vehicleicon.VehicleIconManager;

/** A device's details, opened from its row on the devices tab; a portable one is assigned from there to a vehicle, a new one if the search finds none. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailTest {
    private static BackendServer server;

    @Before
    public void signIn() throws Exception {
        if (server == null) server = TestBackend.signedInWithFleet();
        // each test starts with the portable device free
        if (!server.collection("devices").get(2).get("vehicle_id").isJsonNull()) AppComponentHolder.getInstance().getCommonComponent().partnerApi().updateInstallation(2103).execute();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void aPortableDeviceIsInstalledInAVehicleChosenFromItsVehicleSearch() {
        DeviceNavigationActivity screen = open(2103);
        StartTest.waitFor(() -> "PT10-0003".equals(text(screen, R.id.device_number)));
        screen.findViewById(R.id.action_button).performClick();
        StartTest.waitFor(() -> screen.findViewById(R.id.recycler_view) != null && HomeTest.texts(screen.findViewById(R.id.recycler_view)).contains("TN09CD7788"));
        RecyclerView vehicles = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < vehicles.getChildCount(); i++) {
            if (HomeTest.texts(vehicles.getChildAt(i)).contains("TN09CD7788")) vehicles.getChildAt(i).findViewById(R.id.vehicle_item).performClick();
        }
        screen.findViewById(R.id.action_button).performClick();
        // back on the device's details, now installed in the chosen vehicle
        StartTest.waitFor(() -> "TN09CD7788".equals(text(screen, R.id.vehicle_number)));
        JsonObject chosen = server.collection("vehicles").stream().filter(v -> "TN09CD7788".equals(v.get("number").getAsString())).findFirst().get();
        assertEquals(chosen.get("id").getAsLong(), server.collection("devices").get(2).get("vehicle_id").getAsLong());
    }

    @Test
    public void aPortableDeviceIsInstalledInAVehicleAddedFromItsVehicleSearch() {
        VehicleIconManager.Companion.getInstance().start();
        DeviceNavigationActivity screen = open(2103);
        StartTest.waitFor(() -> "PT10-0003".equals(text(screen, R.id.device_number)));
        assertEquals("75%", text(screen, R.id.battery_percentage));
        View assign = screen.findViewById(R.id.action_button);
        assertEquals(View.VISIBLE, assign.getVisibility());

        assign.performClick();
        // the vehicles without a device, to choose from
        StartTest.waitFor(() -> screen.findViewById(R.id.search_view) != null && ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter() != null);
        RecyclerView vehicles = screen.findViewById(R.id.recycler_view);
        StartTest.waitFor(() -> vehicles.getAdapter().getItemCount() > 0);
        StartTest.waitFor(() -> HomeTest.texts(vehicles).contains("TN09CD7788"));
        TextView field = ViewUtilsKt.getSearchEditText((SearchView) screen.findViewById(R.id.search_view));
        field.requestFocus();
        field.setText("MH12XY7777");
        StartTest.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return screen.findViewById(R.id.empty_container).isShown();
        });
        assertEquals("MH12XY7777", text(screen, R.id.empty_title));

        screen.findViewById(R.id.empty_subtitle).performClick();
        StartTest.waitFor(() -> screen.findViewById(R.id.number_input) != null);
        assertEquals("MH12XY7777", ((EditText) screen.findViewById(R.id.number_input)).getText().toString());
        StartTest.waitFor(() -> VehicleIconManager.Companion.getInstance().isInitialised());
        screen.findViewById(R.id.cta_button).performClick();
        StartTest.waitFor(() -> !server.collection("devices").get(2).get("vehicle_id").isJsonNull());
        JsonObject added = server.collection("vehicles").stream().filter(v -> "MH12XY7777".equals(v.get("number").getAsString())).findFirst().get();
        assertEquals(added.get("id").getAsLong(), server.collection("devices").get(2).get("vehicle_id").getAsLong());
    }

    @Test
    public void anInstalledDeviceShowsItsVehicleAndHistory() {
        DeviceNavigationActivity screen = open(2101);
        StartTest.waitFor(() -> "GT06-0001".equals(text(screen, R.id.device_number)));
        assertEquals("KA01AB1234", text(screen, R.id.vehicle_number));
        List<String> history = HomeTest.texts(screen.findViewById(R.id.history_list));
        assertTrue(history.toString(), history.contains("KA01AB1234"));
        // a fixed device is not assigned from the app
        assertEquals(View.GONE, screen.findViewById(R.id.action_button).getVisibility());
    }

    /** As a device row on the devices tab opens it. */
    private static DeviceNavigationActivity open(int deviceId) {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        AppComponentHolder.getInstance().getCommonComponent().activityNavigator().navigate(tab, deviceId, null, "source_details");
        return Robolectric.buildActivity(DeviceNavigationActivity.class, StartTest.waitForStart(tab)).setup().get();
    }

    private static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
