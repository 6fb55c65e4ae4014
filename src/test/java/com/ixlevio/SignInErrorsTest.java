package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.util.LogoutManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Sign-in refusals: a wrong password shows the server's message, empty fields are refused before any call. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInTest.LinkMovementMethodShadow.class)
public class SignInErrorsTest extends TestBackend.Started {
    @Test
    public void emptyFieldsAreRefusedAndAWrongPasswordShowsTheServersMessage() {
        Activity login = SignInTest.openSignInFromTheStart();
        SignInTest.type(login, R.id.et_username, "asha@raologistics.example");
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.empty_credentials_error), ShadowToast.getTextOfLatestToast());

        SignInTest.type(login, R.id.et_password, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        StartTest.waitFor(() -> !login.getString(R.string.empty_credentials_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Invalid login id or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(new LogoutManager().isLoggedIn());
    }
}
