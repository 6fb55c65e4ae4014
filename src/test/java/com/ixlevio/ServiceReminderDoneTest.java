package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.google.gson.JsonObject;
import org.junit.Test;

/** Marking a due reminder done from the maintenance tab: the form it opens names the reminder's task and stores a service record that completes the reminder. */
public class ServiceReminderDoneTest extends UserWalk {
    @Test
    public void marksTheReminderDoneWithAServiceRecord() throws Exception {
        openFromMore("Maintenance");
        click("Oil change");
        click("Confirm");

        // the form holds the reminder's title, vehicle and task
        assertTrue(screen(), waitFor("Engine oil change"));
        assertEquals("Oil change", ((TextView) view(R.id.title_value_et)).getText().toString());
        assertEquals("KA01AB1234", ((TextView) view(R.id.et_selected_vehicle)).getText().toString());
        click(R.id.serviced_onet);
        click(com.google.android.material.R.id.confirm_button);
        type(R.id.odometer_value_et, "15200");
        click("Mark as completed");

        assertTrue(waitUntil(() -> recordOf(951) != null));
        JsonObject record = recordOf(951);
        assertEquals("Oil change", record.get("title").getAsString());
        assertEquals(101, record.get("truck_id").getAsInt());
        assertEquals(701, record.getAsJsonArray("task_ids").get(0).getAsInt());
        assertEquals(15200, record.get("odometer_reading").getAsInt());
        assertEquals(4, server.collection("reminders").stream().filter(r -> r.get("id").getAsInt() == 951).findFirst().get().get("status").getAsInt());
        // the completed reminder reads its odometer in the user's unit
        assertTrue(screen(), waitFor("15200 km"));
    }

    private JsonObject recordOf(int reminderId) {
        return server.collection("service_records").stream()
                .filter(r -> r.has("reminder_id") && r.get("reminder_id").getAsInt() == reminderId).findFirst().orElse(null);
    }
}
