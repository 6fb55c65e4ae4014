package com.ixlevio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.injection2.AppComponentHolder;
import app.storage.PrefsStore;
import com.google.gson.JsonObject;
import com.ixlevio.splash.SplashActivity;
import com.ixlevio.userRestriction.AccessSchedule;
import com.ixlevio.userRestriction.UserRestrictionActivity;
import com.ixlevio.userRestriction.UserRestrictionResponseModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A restriction the app already knows of, found unchanged when it is fetched again, opens nothing new. */
@RunWith(RobolectricTestRunner.class)
public class UserRestrictionUnchangedTest extends TestBackend.SignedIn {
    @Test
    public void unchangedScheduleIsNotAnnouncedAgain() throws Exception {
        JsonObject schedule = new JsonObject();
        schedule.addProperty("accessible", false);
        schedule.addProperty("start_time", "08:00 AM");
        schedule.addProperty("time_to_refresh", 600);
        server.collection("users").get(0).add("access_schedule", schedule);
        // saved by an earlier run long enough ago to be fetched again
        PrefsStore prefs = (PrefsStore) AppComponentHolder.getInstance().getCommonComponent().sharedPrefs().get();
        prefs.putObject(new UserRestrictionResponseModel(new AccessSchedule(false, "08:00 AM", null, 600L), 1L),
                "user_restriction_access_control");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartTest.waitFor(() -> !prefs.getStringValue("user_restriction_access_control", "").contains("\"lastDataReceivedTs\":1}"));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertTrue(i.toString(), !UserRestrictionActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }
}
