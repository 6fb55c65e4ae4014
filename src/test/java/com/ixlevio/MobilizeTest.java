package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import org.junit.Test;

/**
 * A vehicle's mobilize sheet from its screen's bar: immobilizing goes to the backend, the sheet and the screen then say
 * immobilized, and the logs list the request.
 */
public class MobilizeTest extends FleetWalk {
    @Test
    public void immobilizingIsSentShownAndListedInTheLogs() throws Exception {
        openVehicle("Running", "KA01AB1234");
        Toolbar bar = top().findViewById(R.id.toolbar);
        assertTrue(waitUntil(() -> bar.getMenu().findItem(R.id.vehicle_mobilize_menu) != null));
        // a vehicle that is not electric has no battery sheet
        assertNull(bar.getMenu().findItem(R.id.vehicle_battery_menu));
        clickMenu(R.id.vehicle_mobilize_menu);
        assertTrue(waitFor("Vehicle is mobilized"));
        assertEquals("Immobilize", ((TextView) view(R.id.label_tv)).getText().toString());

        click(R.id.action_button);
        JsonObject vehicle = server.collection("vehicles").get(0);
        assertTrue(waitUntil(() -> !vehicle.get("mobilized").getAsBoolean()));
        JsonObject request = server.collection("mobilization_requests").get(0);
        assertEquals(101, request.get("vehicle_id").getAsInt());
        assertEquals(false, request.get("mobilize").getAsBoolean());
        // the sheet and the screen's subtitle follow the request's outcome
        assertTrue(screen(), waitFor("Vehicle is immobilized"));
        assertEquals("Mobilize", ((TextView) view(R.id.label_tv)).getText().toString());
        assertTrue(waitUntil(() -> "Immobilized".equals(String.valueOf(((AppCompatActivity) top()).getSupportActionBar().getSubtitle()))));

        click(R.id.logs_view);
        Fragment sheet = ((AppCompatActivity) top()).getSupportFragmentManager().findFragmentByTag("vehicle_mobilize");
        assertTrue(waitUntil(() -> {
            Fragment logs = sheet.getChildFragmentManager().findFragmentByTag("Mobilize Logs Dialog Tag");
            RecyclerView list = logs == null || logs.getView() == null ? null : logs.getView().findViewById(R.id.recycler_view);
            return list != null && list.getAdapter().getItemCount() == 1;
        }));
        RecyclerView list = sheet.getChildFragmentManager().findFragmentByTag("Mobilize Logs Dialog Tag").requireView().findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(row, 0);
        assertEquals("Immobilized", ((TextView) row.itemView.findViewById(R.id.status_text)).getText().toString());
        assertEquals("asha@raologistics.example", ((TextView) row.itemView.findViewById(R.id.creator_email)).getText().toString());
        assertNotNull(((TextView) row.itemView.findViewById(R.id.created_at)).getText());
    }
}
