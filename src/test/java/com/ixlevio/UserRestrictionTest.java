package com.ixlevio;

import static org.junit.Assert.assertTrue;

import app.injection2.AppComponentHolder;
import app.storage.PrefsStore;
import com.google.gson.JsonObject;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import com.ixlevio.userRestriction.AccessSchedule;
import com.ixlevio.userRestriction.UserRestrictionActivity;
import com.ixlevio.userRestriction.UserRestrictionResponseModel;
import org.junit.Test;

/** An account whose access schedule is closed, started again signed in (an earlier run kept the same answer): the restricted screen opens over the home; its Refresh shows it again while closed, the home once open. */
public class UserRestrictionTest extends UserWalk {
    @Test
    public void restrictedAccountSeesItWhenTheAppStartsAgain() throws Exception {
        JsonObject schedule = new JsonObject();
        schedule.addProperty("accessible", false);
        schedule.addProperty("start_time", "08:00 AM");
        schedule.addProperty("time_to_refresh", 600);
        server.collection("users").get(0).add("access_schedule", schedule);
        TestBackend.signIn();
        PrefsStore prefs = (PrefsStore) AppComponentHolder.getInstance().getCommonComponent().sharedPrefs().get();
        prefs.putObject(new UserRestrictionResponseModel(new AccessSchedule(false, "08:00 AM", null, 600L), System.currentTimeMillis()),
                "user_restriction_access_control");

        launch();
        assertTrue(screen(), waitFor("Your account is restricted. You can use the app from 08:00 AM."));
        settle();
        assertTrue(screen(), top() instanceof UserRestrictionActivity && shows("Refresh"));

        // Refresh while still closed: the restriction again; once open: the home
        click("Refresh");
        // the splash goes on home at once; the restriction screen follows when the access answer comes
        assertTrue(screen(), waitUntil(() -> top() instanceof UserRestrictionActivity && shows("Refresh")));
        schedule.addProperty("accessible", true);
        click("Refresh");
        assertTrue(screen(), waitFor("More"));
        settle();
        assertTrue(screen(), stack.size() == 1 && top() instanceof V3LandingNavigationActivity);
    }
}
