package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Alert settings from the alerts home: a new subscription of an alert (vehicles, its limit, a sound, an SMS number
 * picked from the contacts, which are uploaded once the app may read them), then the same subscription edited.
 */
public class AlertSubscriptionTest extends UserWalk {
    @Test
    public void aSubscriptionIsCreatedAndEditedFromTheAlertsHome() throws Exception {
        Robolectric.setupContentProvider(ContactsTest.PhoneContacts.class, "com.android.contacts");
        Robolectric.setupContentProvider(PhoneSounds.class, "media");
        openFromMore("Alerts");
        waitFor("Overspeed");
        tap(((View) find("Overspeed").getParent()).findViewById(R.id.alert_settings));
        assertTrue(screen(), waitFor("Above 80 km/h"));

        click("New subscription");
        click("Select Vehicles");
        click("KA05MN4321");
        click("Confirm");
        speedLimit().setText("70");
        click("Next");

        click("Notification sound");
        click("siren.mp3");
        click("Save");
        assertEquals("Change notification sound?", ((TextView) view(R.id.alertTitle)).getText().toString());
        assertEquals("Alerts of this kind will play the chosen sound.", ((TextView) view(android.R.id.message)).getText().toString());
        click("Change");
        assertTrue(screen(), waitFor("siren.mp3"));

        // The SMS number's country defaults to the first that the server lists (India, the seeded user's)
        assertTrue(screen(), waitUntil(() -> view(R.id.country_code) != null && "+91".equals(((TextView) view(R.id.country_code)).getText().toString())));
        // The contacts may not be read yet: allowing it uploads them, then the picker opens.
        click("Pick from contacts");
        ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(waitUntil(() -> server.collection("contacts").size() == 2 && external.stream().anyMatch(i -> Intent.ACTION_PICK.equals(i.getAction()))));
        Intent picker = external.stream().filter(i -> Intent.ACTION_PICK.equals(i.getAction())).findFirst().get();
        shadowOf(top()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "7")));
        assertTrue(screen(), waitFor("Ravi Kumar"));
        click("Create");

        assertTrue(screen(), waitFor("Speed limit (km/h): 70"));
        JsonObject saved = subscription("Speed limit (km/h): 70");
        assertEquals(102, saved.getAsJsonArray("vehicle_ids").get(0).getAsInt());
        assertEquals("+919876543210", smsNumber(saved));
        assertTrue(server.collection("notification_sound_choices").stream()
                .anyMatch(c -> "overspeed".equals(c.get("alert_type").getAsString()) && "siren.mp3".equals(c.get("sound").getAsString())));

        // Opened again from its row (with the alert kind's sound): the limit changed, the vehicle and the SMS number kept.
        click("Speed limit (km/h): 70");
        assertTrue(screen(), waitUntil(() -> "70".equals(speedLimit().getText().toString())));
        speedLimit().setText("60");
        click("Next");
        assertTrue(screen(), waitFor("siren.mp3"));
        // the stored number is listed, and listed again once the user picker is left by back
        assertTrue(screen(), waitFor("9876543210"));
        click("Select users");
        back();
        assertTrue(screen(), waitFor("9876543210"));
        click("Update");
        assertTrue(screen(), waitFor("Speed limit (km/h): 60"));
        JsonObject edited = subscription("Speed limit (km/h): 60");
        assertEquals(saved.get("id"), edited.get("id"));
        assertEquals(102, edited.getAsJsonArray("vehicle_ids").get(0).getAsInt());
        assertEquals("+919876543210", smsNumber(edited));
    }

    private EditText speedLimit() {
        return ((View) find("Speed limit (km/h)").getParent()).findViewById(R.id.edit_text);
    }

    private JsonObject subscription(String details) {
        return server.collection("alert_subscriptions").stream().filter(s -> s.has("details") && details.equals(s.get("details").getAsString()))
                .findFirst().orElseThrow(() -> new AssertionError("not stored: " + details));
    }

    /** The subscription's SMS number that is kept (kind 2, not marked for removal). */
    private static String smsNumber(JsonObject subscription) {
        for (JsonElement n : subscription.getAsJsonArray("subscription_notifications_attributes")) {
            JsonObject o = n.getAsJsonObject();
            if (o.get("kind").getAsInt() == 2 && !(o.has("destroy") && o.get("destroy").getAsBoolean())) return o.get("value").getAsString();
        }
        return null;
    }

    /** The phone's notification sounds as the media provider lists them: one, named as the backend knows it. */
    public static class PhoneSounds extends ContactsTest.PhoneContacts {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPathSegments().get(0).equals("internal")) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) row[i] = projection[i].equals("_id") ? (Object) 7L : "siren.mp3";
                cursor.addRow(row);
            }
            return cursor;
        }
    }
}
