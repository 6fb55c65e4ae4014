package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import accesscontrol.NavigationPermissionsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.maintenanceReminders.activities.ServiceScheduleNavigationActivity;
import com.ixlevio.splash.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A schedule picked from the schedules list shows its vehicle, tasks and reminders; its menu deletes it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceScheduleDetailTest extends TestBackend.SignedIn {
    @Before
    public void startApp() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> NavigationPermissionsManager.Companion.getMaintenancePermissions() != null);
    }

    @Test
    public void showsTheScheduleAndDeletesIt() {
        // as the maintenance tab's "service records" link opens it
        Intent listing = new Intent(RuntimeEnvironment.getApplication(), ServiceScheduleNavigationActivity.class)
                .putExtra("category", "Service record").putExtra("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_LIST");
        ServiceScheduleNavigationActivity activity = Robolectric.buildActivity(ServiceScheduleNavigationActivity.class, listing).setup().get();
        RecyclerView schedules = activity.findViewById(R.id.searchListRecycler);
        StartTest.waitFor(() -> layout(schedules) == 1);
        schedules.getChildAt(0).performClick();

        // the schedule's card (vehicle, task chips) then its two reminders
        StartTest.waitFor(() -> {
            RecyclerView detail = activity.findViewById(R.id.service_schedule_rv);
            return detail != null && layout(detail) == 3 && "KA01AB1234".equals(text(detail.getChildAt(0), R.id.vehicle_registration_number));
        });

        // Options > Delete > confirm: the backend drops it and the screen goes back
        shadowOf(activity).clickMenuItem(R.id.item_delete_schedule);
        ListView options = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertEquals("Delete", ((app.menu.CustomMenuItem) options.getItemAtPosition(1)).getTitle());
        options.performItemClick(options.getChildAt(1), 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartTest.waitFor(() -> server.collection("schedules").isEmpty());
        StartTest.waitFor(() -> activity.findViewById(R.id.service_schedule_rv) == null
                || !activity.findViewById(R.id.service_schedule_rv).isShown());
    }

    private static int layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildCount();
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
