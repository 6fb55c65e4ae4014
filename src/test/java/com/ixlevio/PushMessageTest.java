package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import backend.BackendServer;
import com.ixlevio.common.NotificationPendingIntentActivity;
import com.ixlevio.common.db.AppDatabase;
import com.ixlevio.notification.fcm.LocoFcmListenerService;
import com.ixlevio.notification.model.NotificationEvent;
import com.ixlevio.sensor.activities.SensorInformationActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A push message delivered to the app's messaging service, signed in as the seeded user. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    // The app keeps its API client for the process, so one backend serves the whole class.
    private static BackendServer server;
    private Application app;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (server == null) server = TestBackend.signedIn();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private static void deliver(String id, String page, String title) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("id", id)
                .putExtra("page", page)
                .putExtra("gcm.notification.title", title)
                .putExtra("gcm.notification.body", "MH12AB1234 braked hard");
        Robolectric.buildService(LocoFcmListenerService.class, message).create().startCommand(0, 1);
    }

    /** The states recorded for the message with this id, in order. */
    private List<Integer> states(int id) {
        List<Integer> states = new ArrayList<>();
        for (NotificationEvent event : AppDatabase.getDatabase(app).getNotificationEventDao().getAll()) {
            if (event.getId() == id) states.add(event.getState());
        }
        return states;
    }

    @Test
    public void messageShowsANotificationThatOpensItsScreen() throws Exception {
        String page = "https://app.fleet.example/sensors?vehicle_id=101";
        deliver("7", page, "Harsh braking");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Harsh braking", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(List.of(6), states(7));

        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(NotificationPendingIntentActivity.class, tap).setup();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SensorInformationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(page, opened.getDataString());
        StartTest.waitFor(() -> states(7).size() == 2);
        assertEquals(List.of(6, 9), states(7));

        // a message without a page is not shown, and is recorded as failed
        deliver("8", "", "Harsh braking");
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals(List.of(12), states(8));
        for (NotificationEvent event : AppDatabase.getDatabase(app).getNotificationEventDao().getAll()) {
            if (event.getId() == 8) assertEquals("page is blank", event.getFailure_reason());
        }

        // a new registration token goes to the backend for the signed-in user
        Robolectric.buildService(LocoFcmListenerService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-42")).create().startCommand(0, 2);
        StartTest.waitFor(() -> !server.collection("fcm_devices").isEmpty());
        assertEquals("token-42", server.collection("fcm_devices").get(0).get("token").getAsString());
    }
}
