package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A vehicle's duty on its detail screen's driver card: put on duty for a company, then ended. */
@RunWith(RobolectricTestRunner.class)
public class DutyTest extends TestBackend.WithFleetOnce {
    private static JsonObject vehicle101() {
        return server.collection("vehicles").stream().filter(v -> v.get("id").getAsLong() == 101).findFirst().get();
    }

    @Test
    public void dutyIsAssignedToTheCompanyChosenAndEnded() {
        VehicleDetailActivity activity = StartTest.openVehicle(101L);
        StartTest.waitFor(() -> {
            View assign = activity.findViewById(R.id.tv_assign_duty_inactive);
            return assign != null && assign.getVisibility() == View.VISIBLE;
        });
        activity.findViewById(R.id.tv_assign_duty_inactive).performClick();
        StartTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ListView companies = findList(dialog.getWindow().getDecorView());
        assertEquals(2, companies.getAdapter().getCount());
        companies.getAdapter().getView(1, null, companies).findViewById(R.id.company_name).performClick();

        StartTest.waitFor(() -> vehicle101().has("duty") && !vehicle101().get("duty").isJsonNull());
        assertEquals(2502, vehicle101().getAsJsonObject("duty").get("company_id").getAsInt());
        StartTest.waitFor(() -> "Coastal Agro Exports".equals(((TextView) activity.findViewById(R.id.company_name)).getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_assign_duty_active).getVisibility());

        activity.findViewById(R.id.end_duty_tv).performClick();
        StartTest.waitFor(() -> vehicle101().get("duty").isJsonNull());
        StartTest.waitFor(() -> activity.findViewById(R.id.tv_assign_duty_inactive).getVisibility() == View.VISIBLE);
        assertTrue(activity.findViewById(R.id.rl_assign_duty_active).getVisibility() != View.VISIBLE);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
