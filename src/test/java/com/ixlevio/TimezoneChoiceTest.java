package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.injection2.AppComponentHolder;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.user.profile.SelectTimezoneActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import prefs.PrefsManager;

/** Choosing the user's timezone, signed in as the seeded user, with the list the backend serves. */
@RunWith(RobolectricTestRunner.class)
public class TimezoneChoiceTest {
    // The app keeps its API client for the process, so one backend serves the whole class.
    private static BackendServer server;

    @Before
    public void signIn() throws Exception {
        if (server == null) {
            server = TestBackend.signedIn();
        }
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** The timezone screen as the profile opens it, with the given choices; picks one and confirms. */
    private SelectTimezoneActivity chooseAndSave(List<String> timezones, String choice) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTimezoneActivity.class)
                .putStringArrayListExtra("TIMEZONE_LIST", new ArrayList<>(timezones));
        SelectTimezoneActivity screen = Robolectric.buildActivity(SelectTimezoneActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View confirm = screen.findViewById(R.id.button);
        for (int i = 0; i < list.getChildCount(); i++) {
            RadioButton row = list.getChildAt(i).findViewById(R.id.timezone_button);
            if (row.getText().toString().equals(choice)) row.performClick();
        }
        StartTest.waitFor(() -> confirm.getAlpha() == 1.0f);
        confirm.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return screen;
    }

    @Test
    public void chosenTimezoneIsSavedAndAnUnknownOneIsRefused() throws Exception {
        List<String> served = AppComponentHolder.getInstance().getCommonComponent().partnerApi().getTimezones().execute().body().getTimezones();
        SelectTimezoneActivity screen = chooseAndSave(served, "Africa/Nairobi");
        StartTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("Timezone updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Africa/Nairobi", PrefsManager.getInstance().getString("USER_TIMEZONE", ""));
        JsonObject user = server.collection("users").get(0);
        assertEquals("Africa/Nairobi", user.get("timezone").getAsString());
        assertEquals("com.ixlevio.newNavigation.landing.V3LandingNavigationActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // a timezone the backend does not know is refused: the choice stays unsaved
        List<String> withUnknown = new ArrayList<>(served);
        withUnknown.add("Mars/Olympus");
        SelectTimezoneActivity again = chooseAndSave(withUnknown, "Mars/Olympus");
        StartTest.waitFor(() -> "Could not update the timezone".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Africa/Nairobi", PrefsManager.getInstance().getString("USER_TIMEZONE", ""));
        assertEquals("Africa/Nairobi", user.get("timezone").getAsString());
        assertTrue(shadowOf(again).peekNextStartedActivity() == null);
    }
}
