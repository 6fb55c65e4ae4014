package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import accesscontrol.NavigationPermissionsManager;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.injection.MaintenanceDataManager;
import app.injection6.VehicleManager;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.JsonObject;
import com.ixlevio.maintenanceReminders.activities.ServiceRecordNavigationActivity;
import com.ixlevio.maintenanceReminders.fragments.MaintenanceRemindersFragment;
import com.ixlevio.splash.SplashActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Marking a due reminder done from the maintenance tab: the form it opens stores a service record that completes the reminder. */
@RunWith(RobolectricTestRunner.class)
public class ServiceReminderDoneTest extends TestBackend.SignedIn {
    @Before
    public void startApp() throws Exception {
        // what the app holds by the time the tab shows: the permissions the start loads, the fleet and the service tasks
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> NavigationPermissionsManager.Companion.getMaintenancePermissions() != null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> VehicleManager.Companion.getInstance().fetchVehicleStatusCounts(cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                MaintenanceDataManager.Companion.getInstance().refreshServiceTasks(ok -> Unit.INSTANCE, cont));
    }

    @Test
    public void marksTheReminderDoneWithAServiceRecord() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MaintenanceRemindersFragment tab = MaintenanceRemindersFragment.Companion.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.refresh();
        RecyclerView list = home.findViewById(R.id.service_reminder_rv);
        StartTest.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() == 3;
        });

        list.getChildAt(0).performClick();
        StartTest.waitFor(() -> tab.getChildFragmentManager().findFragmentByTag("SERVICE_REMINDER_DIALOG") != null);
        Fragment sheet = tab.getChildFragmentManager().findFragmentByTag("SERVICE_REMINDER_DIALOG");
        StartTest.waitFor(() -> sheet.getView() != null && sheet.getView().findViewById(R.id.tv_confirm).isShown());
        sheet.getView().findViewById(R.id.tv_confirm).performClick();
        Intent form = StartTest.waitForStart(home);

        ServiceRecordNavigationActivity activity = Robolectric.buildActivity(ServiceRecordNavigationActivity.class, form).setup().get();
        EditText title = activity.findViewById(R.id.title_value_et);
        TextView vehicle = activity.findViewById(R.id.vehicle_tv);
        StartTest.waitFor(() -> "Oil change".equals(title.getText().toString()) && "KA01AB1234".equals(vehicle.getText().toString()));
        activity.findViewById(R.id.serviced_onet).performClick();
        StartTest.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MaterialDatePicker));
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MaterialDatePicker).findFirst().get();
        picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        StartTest.waitFor(() -> ((TextView) activity.findViewById(R.id.serviced_onet)).length() > 0);
        ((EditText) activity.findViewById(R.id.odometer_value_et)).setText("15200");
        activity.findViewById(R.id.submit_button).performClick();

        StartTest.waitFor(() -> recordOf(951) != null);
        JsonObject record = recordOf(951);
        assertEquals("Oil change", record.get("title").getAsString());
        assertEquals(951, record.get("reminder_id").getAsInt());
        assertEquals(101, record.get("truck_id").getAsInt());
        assertEquals(15200, record.get("odometer_reading").getAsInt());
        assertEquals(4, server.collection("reminders").stream().filter(r -> r.get("id").getAsInt() == 951).findFirst().get().get("status").getAsInt());
        StartTest.waitFor(activity::isFinishing);
    }

    private JsonObject recordOf(int reminderId) {
        return server.collection("service_records").stream()
                .filter(r -> r.has("reminder_id") && r.get("reminder_id").getAsInt() == reminderId).findFirst().orElse(null);
    }
}
