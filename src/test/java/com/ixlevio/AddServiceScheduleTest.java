package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import accesscontrol.NavigationPermissionsManager;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.injection.MaintenanceDataManager;
import app.injection6.VehicleManager;
import com.google.gson.JsonObject;
import com.ixlevio.maintenanceReminders.activities.AddServiceScheduleNavigationActivity;
import com.ixlevio.maintenanceReminders.activities.ServiceScheduleNavigationActivity;
import com.ixlevio.splash.SplashActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Adding a service schedule from the schedules list: service, vehicle and task, then a distance condition, then save. */
@RunWith(RobolectricTestRunner.class)
public class AddServiceScheduleTest extends TestBackend.SignedIn {
    @Before
    public void startApp() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> NavigationPermissionsManager.Companion.getMaintenancePermissions() != null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> VehicleManager.Companion.getInstance().fetchVehicleStatusCounts(cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                MaintenanceDataManager.Companion.getInstance().refreshServiceTasks(ok -> Unit.INSTANCE, cont));
    }

    @Test
    public void addsARecurringScheduleByDistance() {
        ServiceScheduleNavigationActivity list = Robolectric.buildActivity(ServiceScheduleNavigationActivity.class).setup().get();
        StartTest.waitFor(() -> list.findViewById(R.id.searchListButton) != null && list.findViewById(R.id.searchListButton).isShown());
        list.findViewById(R.id.searchListButton).performClick();
        Intent form = StartTest.waitForStart(list);
        AddServiceScheduleNavigationActivity activity = Robolectric.buildActivity(AddServiceScheduleNavigationActivity.class, form).setup().get();

        // step 1: title, vehicle and task (each picked from the search screen)
        StartTest.waitFor(() -> activity.findViewById(R.id.et_service_title) != null);
        ((EditText) activity.findViewById(R.id.et_service_title)).setText("Coolant top-up");
        activity.findViewById(R.id.vehicle_layout).performClick();
        pick(activity, "KA01AB1234");
        StartTest.waitFor(() -> activity.findViewById(R.id.tasks_card) != null);
        // back from a search screen returns to step 1, not out of the form
        activity.findViewById(R.id.tasks_card).performClick();
        StartTest.waitFor(() -> activity.findViewById(R.id.recycler_view) != null);
        activity.onBackPressed();
        StartTest.waitFor(() -> activity.findViewById(R.id.tasks_card) != null && activity.findViewById(R.id.tasks_card).isShown());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.tasks_card).performClick();
        pick(activity, "Engine oil change");
        StartTest.waitFor(() -> activity.findViewById(R.id.done_button).isEnabled());
        activity.findViewById(R.id.done_button).performClick();
        StartTest.waitFor(() -> activity.findViewById(R.id.et_service_title) != null);
        EditText title = activity.findViewById(R.id.et_service_title);
        title.setText("Coolant top-up");
        title.getOnFocusChangeListener().onFocusChange(title, false);
        View next = activity.findViewById(R.id.continue_btn);
        StartTest.waitFor(next::isEnabled);
        next.performClick();

        // step 2: recurring, every 5000 by distance
        StartTest.waitFor(() -> activity.findViewById(R.id.condition_ll) != null && ((android.view.ViewGroup) activity.findViewById(R.id.condition_ll)).getChildCount() == 1);
        View row = ((android.view.ViewGroup) activity.findViewById(R.id.condition_ll)).getChildAt(0);
        View mileage = row.findViewById(R.id.condition_by_mileage);
        ((CheckBox) mileage.findViewById(R.id.condition_checkbox)).setChecked(true);
        ((EditText) mileage.findViewById(R.id.condition_item).findViewById(R.id.et_condition)).setText("5000");
        View save = activity.findViewById(R.id.continue_btn);
        StartTest.waitFor(save::isEnabled);
        save.performClick();

        // step 3: recipients, then save
        StartTest.waitFor(() -> activity.findViewById(R.id.save_recipients) != null);
        activity.findViewById(R.id.save_recipients).performClick();
        StartTest.waitFor(() -> server.collection("schedules").size() == 2);
        JsonObject saved = server.collection("schedules").get(1);
        assertEquals("Coolant top-up", saved.get("title").getAsString());
        assertEquals(101, saved.get("truck_id").getAsInt());
        assertEquals(701, saved.getAsJsonArray("task_ids").get(0).getAsInt());
        assertTrue(saved.get("recurring").getAsBoolean());
        assertTrue(saved.toString(), saved.toString().contains("5000"));
    }

    /** Taps the search screen's row showing this text. */
    private static void pick(AddServiceScheduleNavigationActivity activity, String text) {
        StartTest.waitFor(() -> activity.findViewById(R.id.recycler_view) != null);
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        View[] found = new View[1];
        StartTest.waitFor(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView title = rows.getChildAt(i).findViewById(R.id.title_text);
                if (title != null && text.contentEquals(title.getText())) found[0] = rows.getChildAt(i);
            }
            return found[0] != null;
        });
        found[0].performClick();
    }
}
