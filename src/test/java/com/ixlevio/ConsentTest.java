package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Consent: the sign-in screen shows the agreements as links, and signing in posts the user's consent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInTest.LinkMovementMethodShadow.class)
public class ConsentTest extends TestBackend.Started {
    @Test
    public void theAgreementsAreShownAndSigningInPostsTheConsent() {
        JsonObject user = server.collection("users").get(0);
        user.addProperty("consent_given", false);
        Activity login = SignInTest.openSignInFromTheStart();
        TextView consent = login.findViewById(R.id.consent_text);
        CharSequence text = consent.getText();
        assertEquals("By signing in you agree to the Terms of Use, the Privacy Policy and the Service Agreement.", text.toString());
        assertEquals(3, ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class).length);
        assertFalse(user.get("consent_given").getAsBoolean());

        SignInTest.signInAsTheSeededUser(login);
        assertTrue(user.get("consent_given").getAsBoolean());
    }
}
