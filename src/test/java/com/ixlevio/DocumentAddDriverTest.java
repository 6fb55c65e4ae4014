package com.ixlevio;

import static org.junit.Assert.assertEquals;

import accesscontrol.NavigationPermissionsManager;
import android.widget.EditText;
import android.widget.TextView;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.documents.DocumentNavigationActivity;
import com.ixlevio.splash.SplashActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A document for a driver the account doesn't have yet: searched for, added from the search, and stored by the backend. */
@RunWith(RobolectricTestRunner.class)
public class DocumentAddDriverTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = TestBackend.signedIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> NavigationPermissionsManager.Companion.getDriverPermissions() != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aDriverNotFoundIsAddedFromTheSearch() {
        DocumentNavigationActivity screen = DocumentAddVehicleTest.searchForNew("driver", "Driver", "Arjun Singh");
        assertEquals("Add new driver", ((TextView) screen.findViewById(R.id.add_new_button)).getText().toString());
        screen.findViewById(R.id.add_new_button).performClick();

        StartTest.waitFor(() -> screen.findViewById(R.id.name_et) != null && screen.findViewById(R.id.et_phone_number) != null);
        assertEquals("Arjun Singh", ((EditText) screen.findViewById(R.id.name_et)).getText().toString());
        int drivers = server.collection("drivers").size();
        screen.findViewById(R.id.submit_btn).performClick();
        StartTest.waitFor(() -> "Enter a valid phone number".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(drivers, server.collection("drivers").size());

        EditText phone = screen.findViewById(R.id.et_phone_number);
        phone.requestFocus();
        phone.setText("9876543210");
        screen.findViewById(R.id.submit_btn).performClick();
        StartTest.waitFor(() -> server.collection("drivers").size() == drivers + 1);
        JsonObject added = server.collection("drivers").get(drivers);
        assertEquals("Arjun Singh", added.get("name").getAsString());
        StartTest.waitFor(() -> "Driver Arjun Singh added".equals(ShadowToast.getTextOfLatestToast()));
    }
}
