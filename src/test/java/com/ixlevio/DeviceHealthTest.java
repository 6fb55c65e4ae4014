package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import vehicle.health.VehicleDetailBottomSheet;

/**
 * A vehicle's device health, opened from the troubleshoot banner of a vehicle that has stopped reporting (Tracking,
 * Offline, the vehicle): the issues found, the vehicle and device details; a device whose data still arrives has none.
 */
public class DeviceHealthTest extends UserWalk {
    @Test
    public void anOfflineDeviceShowsItsIssueAndTheDetailsSheet() throws Exception {
        // two vehicles reported as not reporting: one whose device last sent data long ago, one whose data is fresh
        for (JsonObject v : server.collection("vehicles")) {
            long id = v.get("id").getAsLong();
            if (id == 101 || id == 102) v.getAsJsonObject("vehicle_movement_status").addProperty("movement_status", 6);
            if (id == 101) v.getAsJsonObject("vehicle_movement_status").addProperty("status_since_millis", System.currentTimeMillis() - 3 * 3600_000L - 1000);
            if (id == 102) v.getAsJsonObject("location").addProperty("received_ts", System.currentTimeMillis() / 1000);
        }
        signInFromStart();
        click("Tracking");
        click("Offline");
        click("KA01AB1234");
        click("Device not responding? Troubleshoot");
        assertTrue(screen(), waitFor("Device offline"));
        assertTrue(shows("Check the device's power and the vehicle's battery"));
        assertTrue(text(R.id.refreshListTitle), text(R.id.refreshListTitle).startsWith("Offline since 3 hours"));
        assertTrue(screen(), waitUntil(() -> "Device of KA01AB1234".equals(text(R.id.refreshListSubtitle))));
        click(R.id.refreshListTertiaryButton);
        assertTrue(screen(), waitUntil(() -> view(R.id.section_details_rv) != null));
        List<String> sections = HomeTest.texts(view(R.id.section_details_rv));
        assertTrue(sections.toString(), sections.containsAll(List.of("Vehicle", "Device")));
        // turned with the sheet open: the one sheet shown still lists the sections, no empty one is left
        stack.get(stack.size() - 1).recreate();
        settle();
        List<List<String>> sheets = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof VehicleDetailBottomSheet) sheets.add(HomeTest.texts(f.requireView().findViewById(R.id.section_details_rv)));
        }
        assertEquals(1, sheets.size());
        assertTrue(sheets.toString(), sheets.get(0).containsAll(List.of("Vehicle", "Device")));
        // back to the vehicle list: the health screen, then the vehicle's
        back();
        back();

        // the second row, below the first (the list scrolled to it)
        ((RecyclerView) view(R.id.recycler_view)).scrollToPosition(1);
        assertTrue(screen(), waitFor("KA05MN4321"));
        click("KA05MN4321");
        click("Device not responding? Troubleshoot");
        assertTrue(screen(), waitFor("No issues found"));
        assertEquals("The device is sending data normally", text(R.id.subtitle_text));
    }

    private String text(int id) {
        return view(id) instanceof TextView ? ((TextView) view(id)).getText().toString() : null;
    }
}
