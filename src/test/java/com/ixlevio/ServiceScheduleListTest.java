package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.google.gson.JsonParser;
import com.ixlevio.maintenanceReminders.activities.ServiceScheduleNavigationActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The service schedules screen: every schedule the backend holds is listed with its recurrence. */
@RunWith(RobolectricTestRunner.class)
public class ServiceScheduleListTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = TestBackend.signedIn();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsTheStoredSchedules() {
        server.collection("schedules").add(JsonParser.parseString("{\"id\": 902, \"title\": \"Brake check\", \"truck_id\": 102, "
                + "\"task_ids\": [702], \"recurring\": false, \"conditions\": [], \"active\": true}").getAsJsonObject());
        ServiceScheduleNavigationActivity activity = Robolectric.buildActivity(ServiceScheduleNavigationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.searchListRecycler);

        List<String> titles = new ArrayList<>();
        StartTest.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            titles.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
            }
            return titles.size() == server.collection("schedules").size();
        });
        assertEquals(List.of("Oil change every 10000 km", "Brake check"), titles);
        StartTest.waitFor(() -> "One time".equals(((TextView) list.getChildAt(1).findViewById(R.id.tv_recurrence)).getText().toString()));
        assertEquals("Recurring", ((TextView) list.getChildAt(0).findViewById(R.id.tv_recurrence)).getText().toString());
        // The seeded user may write maintenance, so the add button shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchListButton).getVisibility());
        assertTrue(activity.findViewById(R.id.searchListBar).getVisibility() != View.VISIBLE);
    }
}
