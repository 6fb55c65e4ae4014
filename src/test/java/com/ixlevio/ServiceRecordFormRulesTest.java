package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import accesscontrol.NavigationPermissionsManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.injection2.AppComponentHolder;
import app.injection6.VehicleManager;
import com.ixlevio.maintenanceReminders.activities.ServiceRecordNavigationActivity;
import com.ixlevio.splash.SplashActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The mark-done form refuses what it checks (a title, a serviced-on date) and stores nothing until both are given. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRecordFormRulesTest extends TestBackend.SignedIn {
    @Before
    public void startApp() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> NavigationPermissionsManager.Companion.getMaintenancePermissions() != null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> VehicleManager.Companion.getInstance().fetchVehicleStatusCounts(cont));
        // the form names the reminder's vehicle from the app's stored vehicles, which the start stores in the background
        StartTest.waitFor(() -> storedVehicle(102L) != null);
    }

    private static Object storedVehicle(long id) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> VehicleManager.Companion.getInstance().getVehicleDataById(id).await(cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void refusesAMissingTitleOrDateAndStoresNothing() {
        // opened as the reminder sheet's confirm opens it
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("entry_source", "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM");
        extras.putString("KEY_ACTION", "ACTION_SERVICE_REMINDER_DETAILS");
        extras.putInt("key_service_reminder_id", 952);
        AppComponentHolder.getInstance().getCommonComponent().activityNavigator().openServiceReminderDetails(home, extras);
        ServiceRecordNavigationActivity activity = Robolectric.buildActivity(ServiceRecordNavigationActivity.class, StartTest.waitForStart(home)).setup().get();
        EditText title = activity.findViewById(R.id.title_value_et);
        TextView vehicle = activity.findViewById(R.id.vehicle_tv);
        StartTest.waitFor(() -> "Tyre rotation".equals(title.getText().toString()) && "KA05MN4321".equals(vehicle.getText().toString()));

        title.setText("");
        activity.findViewById(R.id.submit_button).performClick();
        StartTest.waitFor(() -> "Enter a title".equals(ShadowToast.getTextOfLatestToast()));

        title.setText("Tyre rotation");
        activity.findViewById(R.id.submit_button).performClick();
        StartTest.waitFor(() -> "Select the serviced-on date".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1, server.collection("service_records").size());
        assertFalse(activity.isFinishing());
        assertTrue(server.collection("reminders").stream().anyMatch(r -> r.get("id").getAsInt() == 952 && r.get("status").getAsInt() == 3));
    }
}
