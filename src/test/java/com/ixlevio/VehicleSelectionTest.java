package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.error.MessageException;
import com.google.gson.JsonObject;
import com.ixlevio.wallet.vehicleSelection.VehicleSelectionActivity;
import com.ixlevio.wallet.vehicleSelection.model.SelectionModel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** The reminders' vehicle filter from More → Maintenance → Vehicles: the fleet listed, the chosen vehicles handed back on the event bus. */
public class VehicleSelectionTest extends HelpUserWalk {
    private final List<MessageException> received = new ArrayList<>();

    @Subscribe
    public void onSelection(MessageException event) {
        received.add(event);
    }

    @Test
    public void listsTheFleetAndHandsBackTheChosenVehicles() throws Exception {
        signInFromStart();
        openMore("Maintenance");
        click("Vehicles");
        assertTrue(screen(), waitFor("TN09CD7788"));
        assertTrue(top() instanceof VehicleSelectionActivity);
        RecyclerView list = (RecyclerView) view(R.id.vehicle_recycler_view);
        Set<String> shown = new HashSet<>();
        for (int i = 1; i < list.getChildCount(); i++) shown.addAll(texts(list.getChildAt(i).findViewById(R.id.tv_vehicle_number)));
        Set<String> stored = new HashSet<>();
        for (JsonObject v : server.collection("vehicles")) stored.add(v.get("number").getAsString());
        assertEquals(stored, shown);

        // "Select all" after a reset chooses every vehicle again; a second reset clears them
        click("Select all");
        click("Reset");
        click("Select all");
        for (int i = 1; i < list.getChildCount(); i++) assertTrue(screen(), list.getChildAt(i).findViewById(R.id.check_box).isSelected());
        click("Reset");

        click("KA05MN4321");
        click("TN09CD7788");
        EventBus.getDefault().register(this);
        try {
            click("Apply");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("vehicle_filter_selected", received.get(0).getMessage());
        assertEquals(Set.of("KA05MN4321", "TN09CD7788"), new HashSet<>(((SelectionModel) received.get(0).getObject()).getSelectedVehicleList()));
        assertTrue(!(top() instanceof VehicleSelectionActivity));

        // back on the reminders, only the picked vehicles' reminders are counted and listed
        assertTrue(screen(), waitUntil(() -> "2".equals(((TextView) ((ViewGroup) view(R.id.custom_tabs_container)).getChildAt(0).findViewById(R.id.tv_tab_subtitle)).getText().toString())));
        assertTrue(screen(), waitUntil(() -> !shows("KA01AB1234")));
    }
}
