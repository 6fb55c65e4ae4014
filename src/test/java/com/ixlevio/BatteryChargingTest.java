package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import org.junit.Test;

/** An electric vehicle's battery sheet from its screen's bar: charging is switched off on the backend and listed in its history. */
public class BatteryChargingTest extends FleetWalk {
    @Test
    public void batteryChargingIsSwitchedAndListedInItsHistory() throws Exception {
        openVehicle("Stopped", "KA05MN4321");
        Toolbar bar = top().findViewById(R.id.toolbar);
        assertTrue(waitUntil(() -> bar.getMenu().findItem(R.id.vehicle_battery_menu) != null));
        clickMenu(R.id.vehicle_battery_menu);
        Fragment sheet = ((AppCompatActivity) top()).getSupportFragmentManager().findFragmentByTag("vehicle_battery");
        assertTrue(waitUntil(() -> sheet.getView() != null && "Charging".equals(chargingText(sheet, R.id.title_text))));

        tap(sheet.requireView().findViewById(R.id.charging_status).findViewById(R.id.action_button));
        assertTrue(waitUntil(() -> sheet.getChildFragmentManager().findFragmentByTag("ManageBatteryChargingHistoryBottomSheet") != null));
        tap(sheet.getChildFragmentManager().findFragmentByTag("ManageBatteryChargingHistoryBottomSheet").requireView()
                .findViewById(R.id.confirm_button));
        JsonObject ev = server.collection("vehicles").get(1);
        assertTrue(waitUntil(() -> ev.has("last_bms_charging_mobilization_request")));
        assertEquals(false, ev.get("bms_mobilization_charging").getAsBoolean());
        // the request's answer comes back: the sheet reloads the vehicle and shows charging off
        assertTrue(waitUntil(() -> "Charging off".equals(chargingText(sheet, R.id.title_text))));
        assertEquals("Stop charging", chargingText(sheet, R.id.status_text));

        assertTrue(waitUntil(() -> sheet.getChildFragmentManager().findFragmentByTag("ManageBatteryChargingHistoryBottomSheet") == null));
        tap(sheet.requireView().findViewById(R.id.history_button));
        assertTrue(waitUntil(() -> {
            Fragment history = sheet.getChildFragmentManager().findFragmentByTag("ManageBatteryChargingHistoryBottomSheet");
            RecyclerView list = history == null || history.getView() == null ? null : history.getView().findViewById(R.id.bms_history_list);
            return list != null && list.getAdapter().getItemCount() == 1;
        }));
        RecyclerView list = sheet.getChildFragmentManager().findFragmentByTag("ManageBatteryChargingHistoryBottomSheet").requireView().findViewById(R.id.bms_history_list);
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(row, 0);
        assertEquals("asha@raologistics.example", ((TextView) row.itemView.findViewById(R.id.email_tv)).getText().toString());
    }

    private static String chargingText(Fragment sheet, int id) {
        return ((TextView) sheet.requireView().findViewById(R.id.charging_status).findViewById(id)).getText().toString();
    }
}
