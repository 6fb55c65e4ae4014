package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.selectRecipient.SelectRecipientsFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The subscription form, opened as the alert settings' edit action opens it: fields, then recipients, then saved. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionFormTest extends TestBackend.SignedIn {
    @Test
    public void anEditedSubscriptionIsSavedFromTheRecipientsStep() {
        AlertAndSubscriptionActivity activity = open();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0);
        LocoEditTextView speed = field(host, "Speed limit (km/h)");
        assertEquals("80", speed.getText());
        View next = host.getView().findViewById(R.id.layout_bottom_buttons).findViewById(R.id.primary_button);

        // An empty mandatory field keeps the form from going on.
        speed.setText("");
        assertFalse(next.isEnabled());
        speed.setText("95");
        assertTrue(next.isEnabled());
        next.performClick();

        Fragment steps = host.getChildFragmentManager().findFragmentById(R.id.recipientsNavHostFragment);
        StartTest.waitFor(() -> steps.getChildFragmentManager().getFragments().get(0) instanceof SelectRecipientsFragment);
        ShadowLooper.idleMainLooper();
        View save = steps.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.save_recipients);
        save.performClick();

        StartTest.waitFor(activity::isFinishing);
        JsonObject saved = server.collection("alert_subscriptions").stream().filter(s -> s.get("id").getAsLong() == 1501).findFirst().get();
        assertEquals(95, saved.getAsJsonObject("alert_config").get("speed_limit").getAsInt());
        assertEquals(2, saved.getAsJsonArray("vehicle_ids").size());
    }

    /** As ActivityNavigator.openAlertSubscription starts it for subscription 1501 (Overspeed). */
    private static AlertAndSubscriptionActivity open() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity")
                .putExtra("entry_source", "create_subscription")
                .putExtra("key_subscription_id", 1501L)
                .putExtra("key_subscription_name", "Overspeed")
                .putExtra("key_subscription_kind", "overspeed")
                .putExtra("key_alert_id", 1L);
        return Robolectric.buildActivity(AlertAndSubscriptionActivity.class, intent).setup().get();
    }

    private static LocoEditTextView field(Fragment host, String title) {
        Fragment steps = host.getChildFragmentManager().findFragmentById(R.id.recipientsNavHostFragment);
        StartTest.waitFor(() -> {
            View v = steps.getChildFragmentManager().getFragments().get(0).getView();
            return v != null && ((ViewGroup) v.findViewById(R.id.ll_notification_fields)).getChildCount() > 1;
        });
        ViewGroup fields = steps.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.ll_notification_fields);
        for (int i = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i) instanceof LocoEditTextView && title.equals(((LocoEditTextView) fields.getChildAt(i)).getTitleText())) {
                return (LocoEditTextView) fields.getChildAt(i);
            }
        }
        throw new AssertionError("no field " + title);
    }
}
