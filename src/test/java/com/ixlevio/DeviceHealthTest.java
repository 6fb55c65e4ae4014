package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.provider.ActivityNavigator;
import com.google.gson.JsonObject;
import com.ixlevio.vehicle1.deviceHealth.DeviceHealthActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A vehicle's device health, opened as the live view's troubleshoot banner opens it: the issues found, the vehicle and device details. */
@RunWith(RobolectricTestRunner.class)
public class DeviceHealthTest extends TestBackend.SignedInOnce {
    private static DeviceHealthActivity openTroubleshoot(long vehicleId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ActivityNavigator().openTroubleshoot(host, vehicleId, 6, 0L);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(DeviceHealthActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void anOfflineDeviceShowsItsIssueAndTheDetailsSheet() {
        DeviceHealthActivity activity = openTroubleshoot(101);
        RecyclerView issues = activity.findViewById(R.id.recycler_view);
        StartTest.waitFor(() -> issues.getChildCount() > 0);
        assertEquals(1, issues.getAdapter().getItemCount());
        assertEquals("Device offline", text(issues.getChildAt(0), R.id.issue_title_tv));
        assertEquals("Check the device's power and the vehicle's battery", text(issues.getChildAt(0), R.id.possible_solution_tv));
        StartTest.waitFor(() -> text(activity.getWindow().getDecorView(), R.id.refreshListSubtitle).equals("Device of KA01AB1234"));

        activity.findViewById(R.id.refreshListTertiaryButton).performClick();
        StartTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("Vehicle and Device Detail Bottom Sheet Tag") != null);
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("Vehicle and Device Detail Bottom Sheet Tag");
        RecyclerView sections = sheet.getView().findViewById(R.id.section_details_rv);
        assertEquals(2, sections.getChildCount());
        assertEquals("Vehicle", text(sections.getChildAt(0), R.id.section_name_tv));
        assertEquals("Device", text(sections.getChildAt(1), R.id.section_name_tv));
    }

    @Test
    public void aDeviceWithNoIssueShowsTheInformationHeader() {
        JsonObject vehicle = server.collection("vehicles").get(1);
        vehicle.getAsJsonObject("location").addProperty("received_ts", System.currentTimeMillis() / 1000);
        DeviceHealthActivity activity = openTroubleshoot(vehicle.get("id").getAsLong());
        View header = activity.findViewById(R.id.refreshListHeader);
        StartTest.waitFor(() -> header.getVisibility() == View.VISIBLE && text(header, R.id.title_text).equals("No issues found"));
        assertEquals("The device is sending data normally", text(header, R.id.subtitle_text));
        assertEquals(View.GONE, activity.findViewById(R.id.refreshListEmpty).getVisibility());
    }
}
