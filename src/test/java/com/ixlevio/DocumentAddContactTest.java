package com.ixlevio;

import static org.junit.Assert.assertEquals;

import accesscontrol.NavigationPermissionsManager;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.ixlevio.documents.DocumentNavigationActivity;
import com.ixlevio.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A document for a consigner (company) or a user the account doesn't have yet: added from the entity search and stored by the backend. */
@RunWith(RobolectricTestRunner.class)
public class DocumentAddContactTest extends TestBackend.SignedInOnce {
    /** The app's start, loading the permissions of the seeded user's role: here a role that may add users too (the seed's may not). */
    private static void start() {
        server.setting("permissions").getAsJsonObject("users").addProperty("write", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> NavigationPermissionsManager.Companion.getUserPermissions() != null
                && Boolean.TRUE.equals(NavigationPermissionsManager.Companion.getUserPermissions().isWritable()));
    }

    @Test
    public void aConsignerNotFoundIsAddedFromTheSearch() {
        start();
        DocumentNavigationActivity screen = DocumentAddVehicleTest.searchForNew("company", "Companies", "Mahadev Traders");
        screen.findViewById(R.id.add_new_button).performClick();

        StartTest.waitFor(() -> screen.findViewById(R.id.username_et) != null);
        assertEquals("Mahadev Traders", ((EditText) screen.findViewById(R.id.name_et)).getText().toString());
        ((EditText) screen.findViewById(R.id.username_et)).setText("mahadev");
        EditText phone = screen.findViewById(R.id.et_phone_number);
        phone.requestFocus();
        phone.setText("9812345678");
        ((EditText) screen.findViewById(R.id.password_et)).setText("Cargo@123");
        ((EditText) screen.findViewById(R.id.confirm_password_et)).setText("Cargo@124");
        int companies = server.collection("companies").size();
        screen.findViewById(R.id.submit_btn).performClick();
        StartTest.waitFor(() -> "The passwords do not match".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(companies, server.collection("companies").size());

        ((EditText) screen.findViewById(R.id.confirm_password_et)).setText("Cargo@123");
        screen.findViewById(R.id.submit_btn).performClick();
        StartTest.waitFor(() -> server.collection("companies").size() == companies + 1);
        JsonObject added = server.collection("companies").get(companies);
        assertEquals("Mahadev Traders", added.get("name").getAsString());
        assertEquals("mahadev", added.get("email").getAsString());
        StartTest.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("Mahadev Traders added"));
    }

    @Test
    public void aUserNotFoundIsAddedFromTheSearch() {
        start();
        DocumentNavigationActivity screen = DocumentAddVehicleTest.searchForNew("user", "Users", "Ravi Menon");
        screen.findViewById(R.id.add_new_button).performClick();

        StartTest.waitFor(() -> screen.findViewById(R.id.email_et) != null);
        EditText email = screen.findViewById(R.id.email_et);
        email.setText("ravi@raologistics");
        EditText phone = screen.findViewById(R.id.et_phone_number);
        phone.requestFocus();
        phone.setText("9812345679");
        ((EditText) screen.findViewById(R.id.password_et)).setText("Fleet@456");
        ((EditText) screen.findViewById(R.id.confirm_password_et)).setText("Fleet@456");
        int users = server.collection("users").size();
        screen.findViewById(R.id.submit_btn).performClick();
        StartTest.waitFor(() -> "Please enter a valid e-mail address".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(users, server.collection("users").size());

        email.setText("ravi@raologistics.example");
        screen.findViewById(R.id.submit_btn).performClick();
        StartTest.waitFor(() -> server.collection("users").size() == users + 1);
        JsonObject added = server.collection("users").get(users);
        assertEquals("Ravi Menon", added.get("name").getAsString());
        assertEquals("ravi@raologistics.example", added.get("login_id").getAsString());
        StartTest.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("Ravi Menon added"));
    }
}
