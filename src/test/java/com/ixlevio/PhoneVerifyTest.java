package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.ixlevio.user.data.EnterOtpActivityLight;
import login.PhoneVerifyFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Adding a phone number from the profile: the backend keeps it unverified, the code screen opens for it, and the code sent verifies it. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerifyTest extends TestBackend.SignedIn {
    @Test
    public void aNewNumberIsAddedAndVerifiedWithTheCodeSent() {
        // the profile's phone row opens the dashboard host's "verify_phone" screen, which shows this fragment
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PhoneVerifyFragment.Companion.newInstance("Verify_Phone_No_Fragment")).commitNow();
        StartTest.waitFor(() -> host.findViewById(R.id.tv_calling_code) != null
                && ((android.widget.TextView) host.findViewById(R.id.tv_calling_code)).getText().length() > 0);

        SignInTest.type(host, R.id.et_phone_number, "9812345678");
        host.findViewById(R.id.verify_button).performClick();

        Intent otp = StartTest.waitForStart(host);
        assertEquals("com.ixlevio.user.data.EnterOtpActivityLight", otp.getComponent().getClassName());
        assertEquals("9812345678", otp.getStringExtra("number"));
        JsonObject phone = server.collection("users").get(0).getAsJsonObject("phone_number");
        assertEquals("9812345678", phone.get("number").getAsString());
        assertFalse(phone.get("otp_verified").getAsBoolean());

        EnterOtpActivityLight codeScreen = Robolectric.buildActivity(EnterOtpActivityLight.class, otp).setup().get();
        assertEquals("9812345678", ((TextView) codeScreen.findViewById(R.id.number_text)).getText().toString());
        SignInTest.type(codeScreen, R.id.et_otp, server.otpFor(otp.getLongExtra("phone_id", 0L)));
        StartTest.waitFor(codeScreen::isFinishing);
        assertTrue(server.collection("users").get(0).getAsJsonObject("phone_number").get("otp_verified").getAsBoolean());
    }
}
