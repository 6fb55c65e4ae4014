package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixlevio.user.data.EnterOtpActivityLight;
import org.junit.Test;

/** Adding a phone number from the profile: the backend keeps it unverified, the code screen (its four boxes shown) opens for it, and the code sent verifies it. */
public class PhoneVerifyTest extends UserWalk {
    @Test
    public void aNewNumberIsAddedAndVerifiedWithTheCodeSent() throws Exception {
        openFromMore("Profile");
        click(R.id.phone_number_layout);
        waitUntil(() -> view(R.id.verify_button) != null);
        type(R.id.et_phone_number, "9812345678");
        click(R.id.verify_button);
        assertTrue(screen(), waitUntil(() -> top() instanceof EnterOtpActivityLight));
        JsonObject phone = server.collection("users").get(0).getAsJsonObject("phone_number");
        assertEquals("9812345678", phone.get("number").getAsString());
        assertFalse(phone.get("otp_verified").getAsBoolean());
        assertTrue(shows("9812345678"));

        EditText box = (EditText) view(R.id.et_otp);
        assertTrue("the four boxes fit the field", OtpSignInTest.boxesFit(box));
        box.setText(server.otpFor(phone.get("id").getAsLong()));
        assertTrue(waitUntil(() -> !(top() instanceof EnterOtpActivityLight)));
        assertTrue(server.collection("users").get(0).getAsJsonObject("phone_number").get("otp_verified").getAsBoolean());
    }
}
