package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.provider.ActivityNavigator;
import com.google.gson.JsonObject;
import com.ixlevio.user.resetPassword.ResetPasswordActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing the password from the account: a wrong current password is refused, the right one changes it on the backend. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends TestBackend.SignedIn {
    @Test
    public void theRightCurrentPasswordChangesIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("source", "profile");
        new ActivityNavigator().openDeepLink(host, "change_password", extras);
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        JsonObject user = server.collection("users").get(0);

        SignInTest.type(screen, R.id.curr_password, "Wrong@123");
        SignInTest.type(screen, R.id.password, "Fleet@456");
        SignInTest.type(screen, R.id.confirm_password, "Fleet@456");
        screen.findViewById(R.id.btn_submit).performClick();
        StartTest.waitFor(() -> "Current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Fleet@123", user.get("password").getAsString());

        SignInTest.type(screen, R.id.curr_password, "Fleet@123");
        screen.findViewById(R.id.btn_submit).performClick();
        StartTest.waitFor(() -> "Fleet@456".equals(user.get("password").getAsString()));
    }
}
