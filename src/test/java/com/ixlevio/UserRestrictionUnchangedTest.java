package com.ixlevio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import org.junit.Test;

/** An account whose access schedule is open: signing in leads to the home and nothing announces a change of access. */
public class UserRestrictionUnchangedTest extends UserWalk {
    @Test
    public void openScheduleLeavesTheUserAtTheHome() throws Exception {
        JsonObject schedule = new JsonObject();
        schedule.addProperty("accessible", true);
        schedule.addProperty("time_to_refresh", 600);
        server.collection("users").get(0).add("access_schedule", schedule);

        signInFromStart();
        settle();
        assertTrue(screen(), top() instanceof V3LandingNavigationActivity);
        assertFalse(shows("Your account is restricted"));
    }
}
