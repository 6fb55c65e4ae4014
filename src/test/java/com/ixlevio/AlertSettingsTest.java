package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity;
import com.ixlevio.alertsAndSubscriptions.framgents.AlertSettingsListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import ui.dialog.ConfirmationDialogFragment;

/** The alert settings of one alert kind, opened as the app opens them: listed, and deleted. */
@RunWith(RobolectricTestRunner.class)
public class AlertSettingsTest extends TestBackend.SignedInOnce {
    /** One backend for the class: the app keeps its API client for the whole process. */
    @Test
    public void subscriptionIsListedAndDeleted() {
        AlertAndSubscriptionActivity activity = openSettings();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View row = rowWithDetails(list, "Above 80 km/h");
        assertEquals("KA01AB1234,TN09CD7788", ((TextView) row.findViewById(R.id.entities_tv)).getText().toString());

        // Its details open in a sheet, with the vehicles as chips.
        row.findViewById(R.id.toggle).performClick();
        FragmentManager sheets = listFragment(activity).getChildFragmentManager();
        StartTest.waitFor(() -> sheets.findFragmentByTag("ALERT_SETTING_DETAILS_BOTTOM_SHEET_DIALOG") != null);
        DialogFragment details = (DialogFragment) sheets.findFragmentByTag("ALERT_SETTING_DETAILS_BOTTOM_SHEET_DIALOG");
        assertEquals("Overspeed", ((TextView) details.getView().findViewById(R.id.alert_title)).getText().toString());
        ViewGroup chips = details.getView().findViewById(R.id.chip_group);
        assertEquals("KA01AB1234", ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals(2, chips.getChildCount());
        details.dismissNow();

        confirmDelete(activity, row);

        StartTest.waitFor(() -> server.collection("alert_subscriptions").stream().noneMatch(s -> s.get("id").getAsLong() == 1501));
        assertTrue(server.collection("alert_subscriptions").stream().noneMatch(s -> s.get("id").getAsLong() == 1501));
    }

    @Test
    public void deletingOneAlreadyGoneShowsTheServersMessage() {
        JsonObject extra = JsonParser.parseString("{\"id\": 1601, \"kind\": \"overspeed\", \"alert_name\": \"Overspeed\", \"alert_id\": 1, "
                + "\"details\": \"Above 60 km/h\", \"notification_topics\": {\"entities\": [\"KA05MN4321\"], \"type\": \"vehicle\", \"count\": 1}}").getAsJsonObject();
        server.collection("alert_subscriptions").add(extra);
        AlertAndSubscriptionActivity activity = openSettings();
        View row = rowWithDetails(activity.findViewById(R.id.recycler_view), "Above 60 km/h");
        server.collection("alert_subscriptions").remove(extra);

        confirmDelete(activity, row);

        FragmentManager children = listFragment(activity).getChildFragmentManager();
        StartTest.waitFor(() -> children.findFragmentByTag("Auto Dismiss Toast Dialog") != null);
        View toast = children.findFragmentByTag("Auto Dismiss Toast Dialog").getView();
        assertTrue(((TextView) toast.findViewById(R.id.toast_message)).getText().toString().contains("No such record: 1601"));
    }

    @Test
    public void rowOpensItsDetailsAfterRotation() {
        server.collection("alert_subscriptions").add(JsonParser.parseString("{\"id\": 1701, \"kind\": \"overspeed\", \"alert_name\": \"Overspeed\", \"alert_id\": 1, "
                + "\"details\": \"Above 70 km/h\", \"notification_topics\": {\"entities\": [\"KA05MN4321\"], \"type\": \"vehicle\", \"count\": 1}}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertAndSubscriptionActivity.class)
                .putExtra("entry_source", "alert_settings").putExtra("key_alert_kind", "overspeed")
                .putExtra("key_alert_title", "Overspeed").putExtra("key_alert_id", 1L);
        ActivityController<AlertAndSubscriptionActivity> controller = Robolectric.buildActivity(AlertAndSubscriptionActivity.class, intent).setup();
        RecyclerView before = controller.get().findViewById(R.id.recycler_view);
        StartTest.waitFor(() -> before.getAdapter().getItemCount() > 0);

        AlertAndSubscriptionActivity activity = controller.recreate().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        StartTest.waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.toggle).performClick();
        FragmentManager sheets = listFragment(activity).getChildFragmentManager();
        StartTest.waitFor(() -> sheets.findFragmentByTag("ALERT_SETTING_DETAILS_BOTTOM_SHEET_DIALOG") != null);
        assertTrue(sheets.findFragmentByTag("ALERT_SETTING_DETAILS_BOTTOM_SHEET_DIALOG") != null);
    }

    private static AlertAndSubscriptionActivity openSettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertAndSubscriptionActivity.class)
                .putExtra("entry_source", "alert_settings")
                .putExtra("key_alert_kind", "overspeed")
                .putExtra("key_alert_title", "Overspeed")
                .putExtra("key_alert_id", 1L);
        return Robolectric.buildActivity(AlertAndSubscriptionActivity.class, intent).setup().get();
    }

    private static View rowWithDetails(RecyclerView list, String details) {
        View[] found = new View[1];
        StartTest.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (details.equals(((TextView) row.findViewById(R.id.details_tv)).getText().toString())) found[0] = row;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void confirmDelete(AlertAndSubscriptionActivity activity, View row) {
        row.findViewById(R.id.delete_btn).performClick();
        FragmentManager children = listFragment(activity).getChildFragmentManager();
        StartTest.waitFor(() -> children.findFragmentByTag("DEFAULT_POPUP_DIALOG_TAG") != null);
        DialogFragment confirm = (DialogFragment) children.findFragmentByTag("DEFAULT_POPUP_DIALOG_TAG");
        ((ConfirmationDialogFragment) confirm).getBinding().dualButtons.getPrimaryButton().performClick();
    }

    private static Fragment listFragment(AlertAndSubscriptionActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlertSettingsListFragment).findFirst().get();
    }
}
