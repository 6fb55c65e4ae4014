package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.api.UserApi;
import app.injection2.AppComponentHolder;
import app.util.LogoutManager;
import backend.BackendServer;
import com.google.android.gms.common.api.Status;
import com.ixlevio.user.data.EnterOtpActivityLight;
import com.ixlevio.user.data.model.ValidateNumberData;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in with a phone number and a code: the OTP screen that the number screen opens; a wrong
 * code shows the server's message, the SMS reader fills the right one and the home opens.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpSignInTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void theCodeFromTheSmsSignsInAndAWrongCodeIsRefused() throws Exception {
        // The number screen's data binding is not in the build yet: its request is made here, as it makes it.
        Activity login = SignInTest.openSignInFromTheStart();
        UserApi userApi = AppComponentHolder.getInstance().getCommonComponent().userApi();
        ValidateNumberData number = userApi.phoneLogin("IN", "9876543210").execute().body().getValidateNumberData();
        AppComponentHolder.getInstance().getCommonComponent().activityNavigator()
                .openOtpVerification(login, number.getNumber(), number.getPhoneId(), "sign_in");
        Intent otpIntent = StartTest.waitForStart(login);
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
