package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import backend.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity;
import com.ixlevio.common.selectRecipient.SelectRecipientsFragment;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The SMS numbers of an alert subscription (its recipients step, when the fleet has SMS alerts): a typed number that
 * is not valid keeps the step open (AlertSubscriptionTest picks one from the contacts); the phone's contacts as the
 * contacts provider serves them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /** One backend for the class: the app keeps its API client for the whole process. */
    private static BackendServer server;

    @Before
    public void signIn() throws Exception {
        Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
        if (server == null) server = TestBackend.signedIn();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void aTypedNumberThatIsNotValidKeepsTheStepOpen() {
        AlertAndSubscriptionActivity activity = open();
        View recipients = recipientsStep(activity);
        TextView note = recipients.findViewById(R.id.error_text);
        ((TextView) recipients.findViewById(R.id.number_input)).setText("12");
        // while typing the note is no error (it was red)
        assertNotEquals(activity.getColor(R.color.phone_input_error), note.getCurrentTextColor());
        recipients.findViewById(R.id.save_recipients).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        assertEquals("This number is not valid for the chosen country code", note.getText().toString());
        assertEquals(activity.getColor(R.color.phone_input_error), note.getCurrentTextColor());

        // a valid local number, entered twice (a comma enters it), is listed once
        TextView code = recipients.findViewById(R.id.country_code_layout).findViewById(R.id.country_code);
        StartTest.waitFor(() -> "+91".contentEquals(code.getText()));
        ((TextView) recipients.findViewById(R.id.number_input)).setText("9876543210,");
        ((TextView) recipients.findViewById(R.id.number_input)).setText("9876543210,");
        assertEquals(1, ((ViewGroup) recipients.findViewById(R.id.numbers_container)).getChildCount());
    }

    @Test
    public void aPendingNumberInInternationalFormIsSavedAsTyped() {
        AlertAndSubscriptionActivity activity = open();
        View recipients = recipientsStep(activity);
        TextView code = recipients.findViewById(R.id.country_code_layout).findViewById(R.id.country_code);
        StartTest.waitFor(() -> "+91".contentEquals(code.getText()));
        ((TextView) recipients.findViewById(R.id.number_input)).setText("+919812345678");
        recipients.findViewById(R.id.save_recipients).performClick();
        StartTest.waitFor(() -> server.collection("alert_subscriptions").toString().contains("\"+919812345678\""));
    }

    /** A stored number from another country (+971) is listed with its own code; a local number typed after it is stored with the selected +91. */
    @Test
    public void aNumberTypedAfterAStoredNumberFromAnotherCountryKeepsTheSelectedCode() {
        JsonObject stored = server.collection("alert_subscriptions").stream().filter(s -> s.get("id").getAsLong() == 1501).findFirst().get();
        stored.add("subscription_notifications_attributes", JsonParser.parseString("[{\"id\": 9, \"kind\": 2, \"key\": \"phone_number\", \"value\": \"+971501234567\"}]"));
        View recipients = recipientsStep(open());
        StartTest.waitFor(() -> ((ViewGroup) recipients.findViewById(R.id.numbers_container)).getChildCount() == 1);
        ((TextView) recipients.findViewById(R.id.number_input)).setText("9876543210");
        recipients.findViewById(R.id.save_recipients).performClick();
        StartTest.waitFor(() -> stored.toString().contains("\"+91 9876543210\""));
        // back as seeded, for the other cases
        stored.add("subscription_notifications_attributes", new JsonArray());
    }

    /** As ActivityNavigator.openAlertSubscription starts it for subscription 1501 (Overspeed), on to its recipients step. */
    private static AlertAndSubscriptionActivity open() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity")
                .putExtra("entry_source", "create_subscription")
                .putExtra("key_subscription_id", 1501L)
                .putExtra("key_subscription_name", "Overspeed")
                .putExtra("key_subscription_kind", "overspeed")
                .putExtra("key_alert_id", 1L);
        return Robolectric.buildActivity(AlertAndSubscriptionActivity.class, intent).setup().get();
    }

    private static View recipientsStep(AlertAndSubscriptionActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0);
        View next = host.getView().findViewById(R.id.layout_bottom_buttons).findViewById(R.id.primary_button);
        StartTest.waitFor(next::isEnabled);
        next.performClick();
        Fragment steps = host.getChildFragmentManager().findFragmentById(R.id.recipientsNavHostFragment);
        StartTest.waitFor(() -> steps.getChildFragmentManager().getFragments().get(0) instanceof SelectRecipientsFragment
                && steps.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.contacts_button) != null);
        return steps.getChildFragmentManager().getFragments().get(0).getView();
    }

    /** The phone's contacts as the contacts provider serves them: the phones and e-mails tables, a picked phone row by its id. */
    public static class PhoneContacts extends ContentProvider {
        private static final Object[][] PHONES = {{7L, "Ravi Kumar", "+919876543210"}, {3L, "Asha", "+919812345678"}};
        private static final Object[][] EMAILS = {{7L, "Ravi Kumar", "ravi@example.com"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            List<String> path = uri.getPathSegments();
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : path.get(1).equals("emails") ? EMAILS : PHONES) {
                if (path.size() > 2 && !path.get(2).equals(String.valueOf(row[0]))) continue;
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = projection[i].equals("contact_id") ? row[0] : projection[i].equals("display_name") ? row[1] : row[2];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
