package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import accesscontrol.NavigationPermissionsManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import app.injection.MaintenanceDataManager;
import app.injection6.VehicleManager;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlevio.maintenanceReminders.activities.AddServiceScheduleNavigationActivity;
import com.ixlevio.splash.SplashActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Editing a schedule as its detail screen's "Edit" opens it: the stored schedule fills the form, its vehicle is fixed, and saving updates it. */
@RunWith(RobolectricTestRunner.class)
public class EditServiceScheduleTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = TestBackend.signedIn();
        server.collection("schedules").add(JsonParser.parseString("{\"id\": 903, \"title\": \"Brake check\", \"truck_id\": 101, \"task_ids\": [701], "
                + "\"recurring\": true, \"start_date\": 1760000000, \"active\": true, "
                + "\"conditions\": [{\"group\": 1, \"values\": [{\"kind\": 2, \"value\": 5000, \"unit\": 1, \"remind_value\": 500}]}]}").getAsJsonObject());
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> NavigationPermissionsManager.Companion.getMaintenancePermissions() != null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> VehicleManager.Companion.getInstance().fetchVehicleStatusCounts(cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                MaintenanceDataManager.Companion.getInstance().refreshServiceTasks(ok -> Unit.INSTANCE, cont));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void renamesTheSchedule() {
        Intent edit = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.ixlevio.maintenanceReminders.activities.AddServiceScheduleNavigationActivity")
                .putExtra("category", "service_schedule")
                .putExtra("entry_source", "SOURCE_SERVICE_SCHEDULE_EDIT_SCHEDULE")
                .putExtra("schedule_id", 903);
        AddServiceScheduleNavigationActivity activity = Robolectric.buildActivity(AddServiceScheduleNavigationActivity.class, edit).setup().get();

        StartTest.waitFor(() -> activity.findViewById(R.id.et_service_title) != null);
        EditText title = activity.findViewById(R.id.et_service_title);
        StartTest.waitFor(() -> "Brake check".equals(title.getText().toString()));
        StartTest.waitFor(() -> "KA01AB1234".equals(((EditText) activity.findViewById(R.id.et_selected_vehicle)).getText().toString()));
        assertFalse(activity.findViewById(R.id.et_selected_vehicle).isEnabled());
        title.setText("Brake and clutch check");
        title.clearFocus();
        title.getOnFocusChangeListener().onFocusChange(title, false);
        View next = activity.findViewById(R.id.continue_btn);
        StartTest.waitFor(next::isEnabled);
        next.performClick();

        // the stored conditions come back read-only and valid
        StartTest.waitFor(() -> activity.findViewById(R.id.condition_ll) != null && activity.findViewById(R.id.continue_btn).isEnabled());
        activity.findViewById(R.id.continue_btn).performClick();
        StartTest.waitFor(() -> activity.findViewById(R.id.save_recipients) != null);
        activity.findViewById(R.id.save_recipients).performClick();

        StartTest.waitFor(() -> "Brake and clutch check".equals(schedule(903).get("title").getAsString()));
        assertEquals(101, schedule(903).get("truck_id").getAsInt());
        assertEquals(2, server.collection("schedules").size());
    }

    private JsonObject schedule(int id) {
        return server.collection("schedules").stream().filter(s -> s.get("id").getAsInt() == id).findFirst().get();
    }
}
