package com.ixlevio;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixlevio.maintenanceReminders.activities.AddServiceScheduleNavigationActivity;
import com.ixlevio.maintenanceReminders.activities.ServiceScheduleNavigationActivity;
import org.junit.Test;

/** The home's footer under the maintenance tab: the add-schedule form and the schedules list; no footer under other tabs. */
public class HomeFooterTest extends UserWalk {
    @Test
    public void theMaintenanceTabsFooterOpensTheAddScheduleFormAndTheSchedules() throws Exception {
        signInFromStart();
        assertNull(view(R.id.add_service_button));
        click("More");
        click("Maintenance");
        click("Add service schedule");
        assertTrue(top() instanceof AddServiceScheduleNavigationActivity);
        back();
        click("Service schedules");
        assertTrue(top() instanceof ServiceScheduleNavigationActivity);
        assertTrue(waitFor("Oil change every 10000 km"));
        back();
        back();
        assertNull(view(R.id.service_schedule_text));
    }
}
