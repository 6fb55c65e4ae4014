package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.injection6.VehicleManager;
import app.tabs3.VehicleListAdapter;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The tracking list's rows as the list reuses them (a class of its own: a second sign-in in VehicleListTest's run does not reach the sign-in form). */
public class VehicleListRowTest extends FleetWalk {
    /** A row that showed a running vehicle's speed, bound again to a running vehicle that reports no speed, shows none. */
    @Test
    public void aRowReusedForARunningVehicleWithoutSpeedShowsNoSpeed() throws Exception {
        com.google.gson.JsonObject tn = server.collection("vehicles").stream().filter(v -> v.get("id").getAsLong() == 103).findFirst().get();
        tn.getAsJsonObject("vehicle_movement_status").addProperty("movement_status", 3);
        tn.getAsJsonObject("location").remove("speed_with_unit");
        signInFromStart();
        click("Tracking");
        RecyclerView list = (RecyclerView) view(R.id.recycler_view);
        assertTrue(screen(), waitUntil(() -> frame() && view(R.id.sort_layout) != null));
        click("Running");
        assertTrue(screen(), waitUntil(() -> frame() && numbers(list).size() == 2 && numbers(list).contains("TN09CD7788")));
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().onBindViewHolder(row, numbers(list).indexOf("KA01AB1234"));
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.speed_tv).getVisibility());
        list.getAdapter().onBindViewHolder(row, numbers(list).indexOf("TN09CD7788"));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.speed_tv).getVisibility());
        // a vehicle the manager holds no entry for still gets the row: its own number, not the one shown before
        VehicleManager.Companion.getInstance().getVehicleDataMap().remove(101L);
        list.getAdapter().onBindViewHolder(row, numbers(list).indexOf("KA01AB1234"));
        assertEquals("KA01AB1234", ((TextView) row.itemView.findViewById(R.id.vehicle_number_tv)).getText().toString());
    }

    private static List<String> numbers(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object vehicle : ((VehicleListAdapter) list.getAdapter()).getCurrentList()) out.add(((VehicleDataModel) vehicle).getVehicleNumber());
        return out;
    }
}
