package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;

/**
 * A new phone number signs up by its code and goes through the onboarding its account's gates name: the region, the
 * fleet's vehicle type and size (sent to the backend), the pages, then the home.
 */
public class OnboardingTest extends UserWalk {
    @Test
    public void newUserGoesThroughTheOnboardingThenSeesTheHome() throws Exception {
        OtpSignInTest.numberFromStart(this, "9811122233");
        List<JsonObject> phones = server.collection("phones");
        type(R.id.et_otp, server.otpFor(phones.get(phones.size() - 1).get("id").getAsLong()));

        click("Middle East");
        click("Truck");
        click("11 to 50");
        assertTrue(screen(), waitFor("GPS tracking"));
        assertTrue("the pages are laid out", ((ViewPager2) view(R.id.view_pager)).getHeight() > 0);
        click("Next");
        click("Next");
        click("Finish");
        assertTrue(screen(), waitFor("More"));
        assertEquals(screen(), 1, stack.size());

        JsonObject user = server.collection("users").get(server.collection("users").size() - 1);
        assertEquals("9811122233", user.get("login_id").getAsString());
        assertEquals("Middle East", user.get("region_name").getAsString());
        assertEquals(1, user.getAsJsonObject("meta").get("fleet_type").getAsInt());
        assertEquals(2, user.getAsJsonObject("meta").get("fleet_size").getAsInt());
    }
}
