package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.binding.ChipGroupBinding;
import com.google.gson.JsonObject;
import com.ixlevio.maintenanceReminders.ChipGroupController;
import com.ixlevio.maintenanceReminders.activities.ServiceScheduleNavigationActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A vehicle's subscription has expired: the maintenance tab's banner opens the service schedules, whose button opens the
 * add-schedule form; a recurring schedule by distance is stored for the vehicle and task picked.
 */
public class AddServiceScheduleTest extends UserWalk {
    @Test
    public void addsARecurringScheduleByDistance() throws Exception {
        for (JsonObject v : server.collection("vehicles")) if (v.get("id").getAsInt() == 103) v.addProperty("expired", true);
        openFromMore("Maintenance");
        assertTrue(waitFor("1 vehicles have expired"));
        click("View details");
        click("Add service schedule");

        // step 1: title, vehicle and task, each picked from the search screen
        type(R.id.et_service_title, "Coolant top-up");
        click(R.id.vehicle_layout);
        tap(AddDocumentTest.find((ViewGroup) view(R.id.recycler_view), "KA01AB1234"));
        click(R.id.tasks_card);
        tap(AddDocumentTest.find((ViewGroup) view(R.id.recycler_view), "Engine oil change"));
        click("Done");
        assertTrue(waitFor("Engine oil change"));
        type(R.id.et_service_title, "Coolant top-up");
        view(R.id.et_service_title).getOnFocusChangeListener().onFocusChange(view(R.id.et_service_title), false);
        click("Continue");

        // step 2: recurring, every 5000 by distance
        View mileage = view(R.id.condition_by_mileage);
        tap(mileage.findViewById(R.id.condition_checkbox));
        ((TextView) mileage.findViewById(R.id.condition_item).findViewById(R.id.et_condition)).setText("5000");
        click("Continue");

        // step 3: recipients, then save; the form closes
        click("Save schedule");
        click("Okay");
        assertTrue(waitUntil(() -> top() instanceof ServiceScheduleNavigationActivity));
        assertEquals(2, server.collection("schedules").size());
        JsonObject saved = server.collection("schedules").get(1);
        assertEquals("Coolant top-up", saved.get("title").getAsString());
        assertEquals(101, saved.get("truck_id").getAsInt());
        assertEquals(701, saved.getAsJsonArray("task_ids").get(0).getAsInt());
        assertTrue(saved.get("recurring").getAsBoolean());
        assertTrue(saved.toString(), saved.toString().contains("5000"));
    }

    @Test
    public void tasksPickedAgainReplaceTheShownChips() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChipGroupBinding chips = ChipGroupBinding.inflate(activity.getLayoutInflater());
        ChipGroupController controller = new ChipGroupController(chips);
        controller.initialize(null);
        controller.setChips(new ArrayList<>(List.of("Engine oil change", "Brake check")), null);
        controller.setChips(new ArrayList<>(List.of("Brake check")), null);
        assertEquals(1, chips.chipGroup.getChildCount());
        assertEquals("Brake check", ((TextView) chips.chipGroup.getChildAt(0)).getText().toString());
    }
}
