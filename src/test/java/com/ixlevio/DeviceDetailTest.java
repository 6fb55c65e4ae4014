package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import app.ui.extensions.ViewUtilsKt;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.List;
import org.junit.Test;

/**
 * A device's details, opened from its row on the devices tab: an installed one shows its vehicle and history; a portable
 * one is assigned from there to a new vehicle when the vehicle search finds none.
 */
public class DeviceDetailTest extends UserWalk {
    @Test
    public void aPortableDeviceIsInstalledInAVehicleAddedFromItsVehicleSearch() throws Exception {
        openFromMore("Devices");
        click("GT06-0001");
        assertTrue(screen(), waitUntil(() -> "KA01AB1234".equals(text(R.id.vehicle_number))));
        assertEquals("GT06-0001", text(R.id.device_number));
        assertTrue(HomeTest.texts(view(R.id.history_list)).contains("KA01AB1234"));
        // the seed's installation time is in seconds: 1755000000 is 12 Aug 2025
        assertTrue(HomeTest.texts(view(R.id.history_list)).stream().anyMatch(t -> t.startsWith("12 Aug 2025")));
        List<String> texts = HomeTest.texts(top().getWindow().getDecorView());
        assertEquals("Vehicle", texts.get(texts.indexOf("KA01AB1234") - 1));
        // a fixed device is not assigned from the app
        assertEquals(null, view(R.id.action_button));
        back();

        click("Unassigned");
        // the chosen tab's title reads on its fill
        TextView tab = (TextView) find("Unassigned");
        assertNotEquals(((GradientDrawable) ((View) tab.getParent()).getBackground()).getColor().getDefaultColor(), tab.getCurrentTextColor());
        click("PT10-0003");
        assertTrue(screen(), waitUntil(() -> "PT10-0003".equals(text(R.id.device_number))));
        assertEquals("75%", text(R.id.battery_percentage));
        texts = HomeTest.texts(top().getWindow().getDecorView());
        assertEquals("Battery", texts.get(texts.indexOf("75%") - 1));
        click(R.id.action_button);
        // the vehicles without a device, to choose from; one not among them is added
        assertTrue(screen(), waitFor("TN09CD7788"));
        TextView field = ViewUtilsKt.getSearchEditText((SearchView) view(R.id.search_view));
        field.requestFocus();
        field.setText("MH12XY7777");
        // the search waits for typing to pause
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(screen(), waitUntil(() -> view(R.id.empty_container) != null && "MH12XY7777".equals(text(R.id.empty_title))));
        click(R.id.empty_subtitle);
        assertTrue(screen(), waitUntil(() -> view(R.id.number_input) != null && "MH12XY7777".equals(text(R.id.number_input))));
        click(R.id.cta_button);
        assertTrue(screen(), waitUntil(() -> !server.collection("devices").get(2).get("vehicle_id").isJsonNull()));
        JsonObject added = server.collection("vehicles").stream().filter(v -> "MH12XY7777".equals(v.get("number").getAsString())).findFirst().get();
        assertEquals(added.get("id").getAsLong(), server.collection("devices").get(2).get("vehicle_id").getAsLong());
    }

    private String text(int id) {
        return view(id) instanceof TextView ? ((TextView) view(id)).getText().toString() : null;
    }
}
