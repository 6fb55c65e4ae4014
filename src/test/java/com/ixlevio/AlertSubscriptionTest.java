package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import alerts.subscriptions.AlertSubscriptionViewModel;
import alerts.subscriptions.AlertsViewModel;
import androidx.lifecycle.LiveData;
import app.config2.ResultHolder;
import com.google.gson.JsonObject;
import com.ixlevio.alertsAndSubscriptions.model.RequestSuccessDataResponse;
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionAlertFilter;
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionResponseDataModel;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Alert subscriptions: the form the backend gives for an alert, filled in and saved, new and edited. */
@RunWith(RobolectricTestRunner.class)
public class AlertSubscriptionTest extends TestBackend.SignedInOnce {
    /** One backend for the class: the app keeps its API client for the whole process. */
    @Test
    public void newSubscriptionIsSavedWithItsFields() {
        AlertSubscriptionViewModel form = loadForm(1, false);
        form.setAlertFilter(new SubscriptionAlertFilter(1L, "overspeed", "Overspeed"));
        assertEquals("Vehicles", form.findFirstMissingField(null).getDisplayName());
        form.applyFieldValue(List.of(102L), "vehicle_ids", true);
        assertEquals("Speed limit (km/h)", form.findFirstMissingField(null).getDisplayName());
        form.applyFieldValue(List.of(70), "speed_limit", false);
        assertNull(form.findFirstMissingField(null));

        int before = server.collection("alert_subscriptions").size();
        submit(form);

        assertEquals(before + 1, server.collection("alert_subscriptions").size());
        JsonObject saved = server.collection("alert_subscriptions").get(before);
        assertEquals("overspeed", saved.get("kind").getAsString());
        assertEquals(102, saved.getAsJsonArray("vehicle_ids").get(0).getAsInt());
        assertEquals(70, saved.getAsJsonObject("alert_config").get("speed_limit").getAsInt());
    }

    @Test
    public void editedSubscriptionKeepsWhatWasNotChanged() {
        AlertSubscriptionViewModel form = loadForm(1501, true);
        form.setAlertFilter(new SubscriptionAlertFilter(1L, "overspeed", "Overspeed"));
        form.setSelectedAlertId(1501L);
        form.setFirstLoadDone(true);
        form.applyFieldValue(List.of(90), "speed_limit", false);
        submit(form);

        JsonObject saved = server.collection("alert_subscriptions").stream().filter(s -> s.get("id").getAsLong() == 1501).findFirst().get();
        assertEquals(90, saved.getAsJsonObject("alert_config").get("speed_limit").getAsInt());
        assertEquals(2, saved.getAsJsonArray("vehicle_ids").size());
    }

    /** The form of alert report (new) or subscription (edit) id, loaded into a subscription view model. */
    private static AlertSubscriptionViewModel loadForm(int id, boolean editing) {
        AtomicReference<ResultHolder<SubscriptionResponseDataModel>> result = new AtomicReference<>();
        LiveData<ResultHolder<SubscriptionResponseDataModel>> form = new AlertsViewModel().fetchAlerts(id, editing);
        form.observeForever(result::set);
        StartTest.waitFor(() -> result.get() != null);
        AlertSubscriptionViewModel viewModel = new AlertSubscriptionViewModel();
        viewModel.getSubscriptionFields().addAll(result.get().getValue().getSubscriptionData().getAlertConfig());
        return viewModel;
    }

    private static void submit(AlertSubscriptionViewModel form) {
        AtomicReference<ResultHolder<RequestSuccessDataResponse>> result = new AtomicReference<>();
        form.submitSubscription().observeForever(result::set);
        StartTest.waitFor(() -> result.get() != null);
        assertTrue(result.get().getValue() != null);
    }
}
