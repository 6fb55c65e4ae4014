package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config2.ServerConfig;
import backend.AppEndpoint;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Signed out and in as another user: "More" follows the permissions that arrive for that sign-in, and the access
 * restriction is the signed-in user's own.
 */
public class HomeOtherUserTest extends UserWalk {
    @Test
    public void aSignInAsAnotherUserReadsThePermissionsThatArrive() throws Exception {
        signInFromStart();
        click("More");
        assertTrue(HomeTest.texts(view(R.id.primary_list)).containsAll(List.of("Geofences", "Drivers", "Help")));

        // another user of the fleet, whose role may not read geofences or drivers nor manage support issues
        JsonObject other = server.collection("users").get(0).deepCopy();
        other.addProperty("id", 2);
        other.addProperty("login_id", "ravi@raologistics.example");
        other.remove("authentication_token");
        server.collection("users").add(other);
        JsonObject permissions = server.setting("permissions");
        permissions.getAsJsonObject("geofences").addProperty("read", false);
        permissions.getAsJsonObject("drivers").addProperty("read", false);
        permissions.getAsJsonObject("supportissues").addProperty("manage", false);
        signOutAndInAs("ravi@raologistics.example");
        click("More");
        assertEquals(List.of("Alerts", "Maintenance", "Documents", "Devices", "Subscriptions", "Profile"), HomeTest.texts(view(R.id.primary_list)));

        // a third user, whose access is closed for now: the restriction read at sign-in is that user's own
        JsonObject third = other.deepCopy();
        third.addProperty("id", 3);
        third.addProperty("login_id", "meena@raologistics.example");
        JsonObject schedule = new JsonObject();
        schedule.addProperty("accessible", false);
        schedule.addProperty("start_time", "08:00 AM");
        third.add("access_schedule", schedule);
        server.collection("users").add(third);
        signOutAndInAs("meena@raologistics.example");
        assertTrue(screen(), waitFor("Your account is restricted. You can use the app from 08:00 AM."));
    }

    /** From More: Profile, Log out, then the sign-in form as this user. */
    private void signOutAndInAs(String loginId) throws Exception {
        click("Profile");
        waitUntil(() -> view(R.id.refresh_button) != null && view(R.id.refresh_button).hasOnClickListeners());
        click("Log out");
        // signing out forgets the server setting too: the app, pointed at the stand-in again, is started anew
        AppEndpoint.pointAppAt(RuntimeEnvironment.getApplication(), server);
        ServerConfig.getInstance().reinitComponents();
        launch();
        type(R.id.et_username, loginId);
        type(R.id.et_password, "Fleet@123");
        click(R.id.btn_login);
    }
}
