package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import accesscontrol.NavigationPermissionsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.maintenanceReminders.activities.ServiceRecordNavigationActivity;
import com.ixlevio.maintenanceReminders.fragments.MaintenanceRemindersFragment;
import com.ixlevio.splash.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A completed reminder from the maintenance tab opens its service record, shown read-only as the backend holds it, and deletable. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRecordDetailTest extends TestBackend.SignedIn {
    @Before
    public void startApp() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> NavigationPermissionsManager.Companion.getMaintenancePermissions() != null);
    }

    @Test
    public void showsTheRecordOfACompletedReminder() {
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

        list.getChildAt(2).performClick();
        Intent details = StartTest.waitForStart(home);
        ServiceRecordNavigationActivity activity = Robolectric.buildActivity(ServiceRecordNavigationActivity.class, details).setup().get();

        EditText odometer = activity.findViewById(R.id.odometer_value_et);
        StartTest.waitFor(() -> "48200".equals(odometer.getText().toString()));
        assertEquals("Oil change", ((TextView) activity.findViewById(R.id.title_value_et)).getText().toString());
        assertEquals("Filter replaced too", ((TextView) activity.findViewById(R.id.remark_value_et)).getText().toString());
        assertEquals("2450.0", ((TextView) activity.findViewById(R.id.amount_value_et)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.serviced_onet)).length() > 0);
        assertFalse(odometer.isEnabled());
        assertTrue(activity.findViewById(R.id.submit_button).getVisibility() != View.VISIBLE);

        // deleting the record puts its scheduled reminder back to upcoming
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartTest.waitFor(activity::isFinishing);
        assertTrue(server.collection("service_records").isEmpty());
        assertEquals(2, server.collection("reminders").stream().filter(r -> r.get("id").getAsInt() == 953).findFirst().get().get("status").getAsInt());
    }
}
