package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ixlevio.user.login.SubLoginActivity;
import org.junit.Test;

/**
 * Forgot password from the sign-in form: a code to the e-mail, the new password, the confirmation, then the sign-in
 * form again, which offers to end the other sessions; the new password signs in.
 */
public class ForgotPasswordTest extends UserWalk {
    @Test
    public void aCodeSentToTheEmailLetsTheUserSetANewPasswordAndSignIn() throws Exception {
        launch();
        click(R.id.tv_forgot_password);
        // the phone number is asked first; the link offers the other field
        click("Use e-mail instead");
        assertTrue(shows("Use phone number instead"));
        type("E-mail", "asha@raologistics.example");
        click("Submit");
        JsonObject user = server.collection("users").get(0);
        // the fourth digit sends the code
        type(R.id.et_otp, user.get("reset_otp").getAsString());
        waitUntil(() -> view(R.id.confirm_password) != null);
        type("New password", "Fleet@456");
        type("Confirm password", "Fleet@456");
        click("Submit");
        assertTrue(screen(), waitFor("Your password has been changed. Sign in again with the new password."));
        assertEquals("Fleet@456", user.get("password").getAsString());

        click("OK");
        assertTrue(screen(), waitFor("Log out of the account on all other devices?"));
        assertEquals(SubLoginActivity.class, top().getClass());
        click("Log out");
        type(R.id.et_username, "asha@raologistics.example");
        type(R.id.et_password, "Fleet@456");
        click(R.id.btn_login);
        assertTrue(screen(), waitFor("More"));
    }
}
