package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.ixlevio.user.resetPassword.ResetPasswordActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Forgot password from the sign-in screen: the e-mail gets a code, the code opens the new-password step, the backend keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInTest.LinkMovementMethodShadow.class)
public class ForgotPasswordTest extends TestBackend.Started {
    @Test
    public void aCodeSentToTheEmailLetsTheUserSetANewPassword() {
        Activity login = SignInTest.openSignInFromTheStart();
        login.findViewById(R.id.tv_forgot_password).performClick();
        Activity reset = next(login);

        reset.findViewById(R.id.toggle_input_tv).performClick();
        SignInTest.type(reset, R.id.email_input, "asha@raologistics.example");
        reset.findViewById(R.id.submit_button).performClick();
        JsonObject user = server.collection("users").get(0);
        StartTest.waitFor(() -> user.has("reset_otp") && shadowOf(reset).peekNextStartedActivity() != null);
        Activity verify = next(reset);

        // the fourth digit sends the code
        SignInTest.type(verify, R.id.et_otp, user.get("reset_otp").getAsString());
        StartTest.waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        Activity newPassword = next(verify);

        SignInTest.type(newPassword, R.id.password, "Fleet@456");
        SignInTest.type(newPassword, R.id.confirm_password, "Fleet@456");
        newPassword.findViewById(R.id.submit_button).performClick();
        StartTest.waitFor(() -> "Fleet@456".equals(user.get("password").getAsString()));
        FragmentActivity screen = (FragmentActivity) newPassword;
        StartTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null
                && screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                        .getChildFragmentManager().findFragmentByTag("success_change_password_dialog_tag") != null);
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ResetPasswordActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
    }
}
