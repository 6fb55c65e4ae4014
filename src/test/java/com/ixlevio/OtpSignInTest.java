package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.util.LogoutManager;
import com.google.android.gms.common.api.Status;
import com.ixlevio.user.data.EnterOtpActivityLight;
import com.ixlevio.user.login.SubLoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in with a phone number and a code, from the start: the number screen sends the code; a wrong
 * code shows the server's message, the SMS reader fills the right one and the home opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInTest.LinkMovementMethodShadow.class)
public class OtpSignInTest extends TestBackend.Started {
    @Test
    public void theCodeFromTheSmsSignsInAndAWrongCodeIsRefused() throws Exception {
        // the user-name sign-in's cancel opens the phone-number sign-in
        Activity login = SignInTest.openSignInFromTheStart();
        login.findViewById(R.id.ll_cancel_btn).performClick();
        Intent numberIntent = StartTest.waitForStart(login);
        assertEquals("number_login", numberIntent.getStringExtra("sub_login_fragments"));
        Activity numberScreen = Robolectric.buildActivity(SubLoginActivity.class, numberIntent).setup().get();
        StartTest.waitFor(() -> ((TextView) numberScreen.findViewById(R.id.tv_calling_code)).getText().length() > 0);
        SignInTest.type(numberScreen, R.id.et_phone_number, "9876543210");
        numberScreen.findViewById(R.id.btn_continue).performClick();

        Intent otpIntent = StartTest.waitForStart(numberScreen);
        assertEquals(EnterOtpActivityLight.class.getName(), otpIntent.getComponent().getClassName());
        assertEquals(11L, otpIntent.getLongExtra("phone_id", 0));
        Activity otpScreen = Robolectric.buildActivity(EnterOtpActivityLight.class, otpIntent).setup().get();
        String code = server.otpFor(11);

        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10_000);
        ((EditText) otpScreen.findViewById(R.id.et_otp)).setText(wrong);
        StartTest.waitFor(() -> "Incorrect OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(otpScreen).peekNextStartedActivity() == null);

        Intent sms = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .setPackage(otpScreen.getPackageName())
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.RESULT_SUCCESS)
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "<#> " + code + " is your sign-in code");
        otpScreen.sendBroadcast(sms);
        Intent home = StartTest.waitForStart(otpScreen);
        assertEquals(code, ((EditText) otpScreen.findViewById(R.id.et_otp)).getText().toString());
        assertEquals("com.ixlevio.newNavigation.landing.V3LandingNavigationActivity", home.getComponent().getClassName());
        assertTrue(new LogoutManager().isLoggedIn());
        assertEquals(null, server.otpFor(11));
    }
}
