package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ixlevio.common.db.AppDatabase;
import com.ixlevio.notification.fcm.LocoFcmListenerService;
import com.ixlevio.notification.model.NotificationEvent;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A push message delivered to the app's messaging service, signed in from the start; its notification tapped. */
public class PushMessageTest extends UserWalk {
    private static void deliver(String id, String page, String title) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("id", id)
                .putExtra("page", page)
                .putExtra("gcm.notification.title", title)
                .putExtra("gcm.notification.body", "KA01AB1234 braked hard");
        Robolectric.buildService(LocoFcmListenerService.class, message).create().startCommand(0, 1);
    }

    /** The states recorded for the message with this id, in order. */
    private static List<Integer> states(int id) {
        List<Integer> states = new ArrayList<>();
        for (NotificationEvent event : AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getNotificationEventDao().getAll()) {
            if (event.getId() == id) states.add(event.getState());
        }
        return states;
    }

    @Test
    public void messageShowsANotificationThatOpensTheVehicleItNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signInFromStart();
        deliver("7", "https://app.fleet.example/vehicle-detail?vehicle_id=101", "Harsh braking");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Harsh braking", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertNotNull("posted on a channel that exists", manager.getNotificationChannel(shown.get(0).getChannelId()));
        assertEquals(List.of(6), states(7));

        // the tap: the vehicle screen of the link's vehicle, with its live position
        open(shadowOf(shown.get(0).contentIntent).getSavedIntent());
        assertTrue(screen(), waitUntil(() -> top() instanceof VehicleDetailActivity));
        assertEquals(101L, ((VehicleDetailActivity) top()).getVehicleId());
        assertTrue(screen(), waitFor("MG Road, Bengaluru"));
        assertTrue(waitUntil(() -> states(7).size() == 2));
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
        assertTrue(waitUntil(() -> server.collection("fcm_devices").stream().anyMatch(d -> "token-42".equals(d.get("token").getAsString()))));
    }
}
