package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import com.ixlevio.user.profile.SelectTimezoneActivity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import prefs.PrefsManager;

/**
 * Choosing the user's timezone from the profile's Timezone row, among those the backend serves: one it no longer knows
 * is refused and the choice stays unsaved; a known one is saved and the app starts again at the home.
 */
public class TimezoneChoiceTest extends UserWalk {
    @Test
    public void chosenTimezoneIsSavedAndAnUnknownOneIsRefused() throws Exception {
        openFromMore("Profile");
        click("Timezone");
        assertTrue(screen(), waitFor("Africa/Nairobi"));
        // the backend drops UTC after the screen has listed it
        Field settings = BackendServer.class.getDeclaredField("settings");
        settings.setAccessible(true);
        ((JsonObject) settings.get(server)).getAsJsonArray("timezones").remove(new JsonPrimitive("UTC"));
        chooseAndSave("UTC");
        assertTrue(screen(), waitUntil(() -> "Could not update the timezone".equals(toast())));
        assertEquals("Asia/Kolkata", server.collection("users").get(0).get("timezone").getAsString());
        assertTrue(top() instanceof SelectTimezoneActivity);

        chooseAndSave("Africa/Nairobi");
        assertTrue(screen(), waitUntil(() -> top() instanceof V3LandingNavigationActivity));
        assertEquals("Timezone updated", toast());
        assertEquals("Africa/Nairobi", PrefsManager.getInstance().getString("USER_TIMEZONE", ""));
        assertEquals("Africa/Nairobi", server.collection("users").get(0).get("timezone").getAsString());
    }

    private void chooseAndSave(String timezone) throws Exception {
        click(timezone);
        click("Save");
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
