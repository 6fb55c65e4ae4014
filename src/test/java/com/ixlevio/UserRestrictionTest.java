package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixlevio.splash.SplashActivity;
import com.ixlevio.userRestriction.UserRestrictionActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An account whose access schedule closes the app now: the start finds it and opens the restricted screen. */
@RunWith(RobolectricTestRunner.class)
public class UserRestrictionTest extends TestBackend.SignedIn {
    @Test
    public void restrictedAccountSeesWhenTheAppOpensAgain() {
        JsonObject schedule = new JsonObject();
        schedule.addProperty("accessible", false);
        schedule.addProperty("start_time", "08:00 AM");
        schedule.addProperty("time_to_refresh", 600);
        server.collection("users").get(0).add("access_schedule", schedule);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] restricted = new Intent[1];
        StartTest.waitFor(() -> {
            for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
                if (UserRestrictionActivity.class.getName().equals(i.getComponent().getClassName())) restricted[0] = i;
            }
            return restricted[0] != null;
        });

        UserRestrictionActivity screen = Robolectric.buildActivity(UserRestrictionActivity.class, restricted[0]).setup().get();
        assertEquals("Your account is restricted. You can use the app from 08:00 AM.",
                ((TextView) screen.findViewById(R.id.message_text)).getText().toString());
        View refresh = screen.findViewById(R.id.action_button);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        refresh.performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
