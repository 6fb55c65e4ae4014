package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.ixlevio.maintenanceReminders.activities.AddServiceScheduleNavigationActivity;
import com.ixlevio.maintenanceReminders.activities.ServiceScheduleNavigationActivity;
import org.junit.Test;

/** Editing a reminder's schedule from its detail screen's options: the stored schedule fills the form, its vehicle is fixed, and saving updates it and closes the form. */
public class EditServiceScheduleTest extends UserWalk {
    @Test
    public void renamesTheSchedule() throws Exception {
        openFromMore("Maintenance");
        click("Oil change");
        click("Schedule details");
        assertTrue(waitFor("10000 Km"));
        clickMenu(R.id.item_delete_schedule);
        ListView options = (ListView) view(R.id.listView);
        View edit = find("Edit");
        while (edit.getParent() != options) edit = (View) edit.getParent();
        int position = options.indexOfChild(edit);
        options.performItemClick(edit, position, options.getItemIdAtPosition(position));
        settle();

        assertTrue(waitUntil(() -> view(R.id.et_service_title) != null
                && "Oil change every 10000 km".equals(((TextView) view(R.id.et_service_title)).getText().toString())));
        assertFalse(view(R.id.et_selected_vehicle).isEnabled());
        // deleting it when the server no longer has it: the failure shows and the form stays
        JsonObject stored = server.collection("schedules").remove(0);
        clickMenu(R.id.confirm_menu_item);
        click("Delete");
        assertTrue(screen(), top() instanceof AddServiceScheduleNavigationActivity);
        assertTrue(toast(), toast().contains("No such record"));
        server.collection("schedules").add(0, stored);
        type(R.id.et_service_title, "Oil and filter change");
        // the schedule's task shows; picked again, the title typed before stays
        assertTrue(screen(), shows("Engine oil change"));
        click(R.id.tasks_card);
        click("Done");
        assertTrue(screen(), waitUntil(() -> "Oil and filter change".equals(((TextView) view(R.id.et_service_title)).getText().toString())));
        click("Continue");
        // the stored conditions come back valid
        click("Continue");
        click("Save schedule");
        click("Okay");

        assertTrue(waitUntil(() -> top() instanceof ServiceScheduleNavigationActivity));
        JsonObject schedule = server.collection("schedules").get(0);
        assertEquals("Oil and filter change", schedule.get("title").getAsString());
        assertEquals(101, schedule.get("truck_id").getAsInt());
        assertEquals(1, server.collection("schedules").size());
    }
}
