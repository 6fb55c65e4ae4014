package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import app.util.LogoutManager;
import com.google.android.gms.common.api.Status;
import com.ixlevio.user.data.EnterOtpActivityLight;
import org.junit.Test;

/**
 * Signing in with a phone number and a code, from the start: the sign-in form's Cancel opens the number screen, which
 * sends the code; the code field shows its four boxes; a wrong code shows the server's message, the SMS reader fills
 * the right one and the home opens.
 */
public class OtpSignInTest extends UserWalk {
    @Test
    public void theCodeFromTheSmsSignsInAndAWrongCodeIsRefused() throws Exception {
        numberFromStart(this, "9876543210");
        assertTrue(screen(), waitUntil(() -> top() instanceof EnterOtpActivityLight));
        EditText box = (EditText) view(R.id.et_otp);
        assertTrue("the four boxes fit the field", boxesFit(box));
        String code = server.otpFor(11);

        box.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10_000));
        assertTrue(waitUntil(() -> "Incorrect OTP".equals(toast())));
        assertTrue(top() instanceof EnterOtpActivityLight);

        top().sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .setPackage(top().getPackageName())
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.RESULT_SUCCESS)
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "<#> " + code + " is your sign-in code"));
        assertTrue(screen(), waitFor("More"));
        assertEquals(code, box.getText().toString());
        assertTrue(new LogoutManager().isLoggedIn());
        assertNull(server.otpFor(11));
        // the home is the only screen: back leaves the app
        back();
        assertTrue(screen(), stack.isEmpty());
    }

    /** From the launcher: the sign-in form's Cancel opens the phone-number screen; the number and Continue send the code. */
    static void numberFromStart(UserWalk walk, String number) throws Exception {
        walk.launch();
        walk.click(R.id.ll_cancel_btn);
        walk.waitUntil(() -> walk.view(R.id.et_phone_number) != null);
        walk.type(R.id.et_phone_number, number);
        walk.click("Continue");
    }

    /** The code field is as wide as the four boxes it centres (DigitBoxEditText.onDraw), so none starts off its left edge. */
    static boolean boxesFit(EditText box) {
        float boxes = 4 * box.getResources().getDimension(R.dimen.digit_box_width) - box.getPaddingStart() - box.getPaddingEnd();
        return box.getWidth() >= boxes;
    }
}
