package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import org.junit.Test;

/** Changing the password from the profile: a wrong current password is refused, the right one changes it and the profile offers to end the other sessions. */
public class ChangePasswordTest extends UserWalk {
    @Test
    public void theRightCurrentPasswordChangesIt() throws Exception {
        openFromMore("Profile");
        click(R.id.change_password_layout);
        JsonObject user = server.collection("users").get(0);
        type(R.id.curr_password, "Wrong@123");
        type(R.id.password, "Fleet@456");
        type(R.id.confirm_password, "Fleet@456");
        click(R.id.btn_submit);
        waitUntil(() -> "Current password is wrong".equals(toast()));
        assertEquals("Current password is wrong", toast());
        assertEquals("Fleet@123", user.get("password").getAsString());

        type(R.id.curr_password, "Fleet@123");
        click(R.id.btn_submit);
        assertTrue(screen(), waitFor("Your password has been changed. Sign in again with the new password."));
        assertEquals("Fleet@456", user.get("password").getAsString());
        click("OK");
        assertTrue(screen(), waitFor("Log out of the account on all other devices?"));
        click("Not now");
        assertTrue(screen(), view(R.id.change_password_layout) != null && !shows("Log out of the account on all other devices?"));
    }
}
