package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.extensions.ViewUtilsKt;
import backend.BackendServer;
import com.google.gson.JsonParser;
import com.ixlevio.maintenanceReminders.activities.ServiceScheduleNavigationActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The service schedules screen: the schedules the backend holds, listed with their recurrence, and searched by title. */
@RunWith(RobolectricTestRunner.class)
public class ServiceScheduleListTest {
    /** One backend for the class: the app keeps its API client for the whole process. */
    private static BackendServer server;

    @Before
    public void signIn() throws Exception {
        if (server != null) return;
        server = TestBackend.signedIn();
        server.collection("schedules").add(JsonParser.parseString("{\"id\": 902, \"title\": \"Brake check\", \"truck_id\": 102, "
                + "\"task_ids\": [702], \"recurring\": false, \"conditions\": [], \"active\": true}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void listsTheStoredSchedules() {
        RecyclerView list = openList().findViewById(R.id.searchListRecycler);

        assertEquals(List.of("Oil change every 10000 km", "Brake check"), titlesOnceCount(list, server.collection("schedules").size()));
        StartTest.waitFor(() -> "One time".equals(text(list.getChildAt(1), R.id.tv_recurrence)));
        assertEquals("Recurring", text(list.getChildAt(0), R.id.tv_recurrence));
    }

    @Test
    public void searchKeepsOnlyMatchingSchedulesAndShowsTheEmptyStateForNone() {
        ServiceScheduleNavigationActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.searchListRecycler);
        titlesOnceCount(list, 2);

        search(activity, "brake");
        assertEquals(List.of("Brake check"), titlesOnceCount(list, 1));

        search(activity, "coolant");
        StartTest.waitFor(() -> activity.findViewById(R.id.searchListBar).getVisibility() == View.VISIBLE);
        assertEquals("No service schedules yet", text(activity.findViewById(R.id.searchListBar), R.id.included_bar_title));
        assertTrue(list.getVisibility() != View.VISIBLE);
    }

    private static ServiceScheduleNavigationActivity openList() {
        return Robolectric.buildActivity(ServiceScheduleNavigationActivity.class).setup().get();
    }

    /** Types as a user does: the search runs once typing has paused while the field has focus. */
    private static void search(ServiceScheduleNavigationActivity activity, String query) {
        TextView field = ViewUtilsKt.getSearchEditText((SearchView) activity.findViewById(R.id.searchListSearchView));
        field.requestFocus();
        field.setText(query);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static List<String> titlesOnceCount(RecyclerView list, int count) {
        List<String> titles = new ArrayList<>();
        StartTest.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            titles.clear();
            for (int i = 0; i < list.getChildCount(); i++) titles.add(text(list.getChildAt(i), R.id.tv_title));
            return titles.size() == count && !titles.contains("");
        });
        return titles;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
