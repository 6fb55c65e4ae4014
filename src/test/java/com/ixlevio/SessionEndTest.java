package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.api.PartnerApi;
import app.injection2.AppComponentHolder;
import app.user.sync.CacheManager;
import app.util.LogoutManager;
import com.ixlevio.user.resetPassword.model.LogoutAccountRequest;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import prefs.PrefsManager;

/** Log out: when the backend ends the session, the next call clears it and the app returns to sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInTest.LinkMovementMethodShadow.class)
public class SessionEndTest extends TestBackend.Started {
    @Test
    public void anEndedSessionLogsOutAndReturnsToSignIn() throws Exception {
        Activity login = SignInTest.openSignInFromTheStart();
        SignInTest.signInAsTheSeededUser(login);
        assertTrue(new LogoutManager().isLoggedIn());

        PartnerApi api = AppComponentHolder.getInstance().getCommonComponent().partnerApi();
        api.logoutAccount(new LogoutAccountRequest(1)).execute();
        try {
            assertEquals(401, api.getUser().execute().code());
        } catch (IOException canceled) {
            // the app's own calls met the ended session first, and its logout cancelled the calls in flight
        }

        Application app = RuntimeEnvironment.getApplication();
        StartTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ixlevio.user.login.SubLoginActivity", next.getComponent().getClassName());
        assertEquals("username_login", next.getStringExtra("sub_login_fragments"));
        assertFalse(new LogoutManager().isLoggedIn());
        assertEquals("", LogoutManager.Companion.getAuthToken());
        assertNull(CacheManager.Companion.getUserData());
        assertEquals("", PrefsManager.getInstance().getData("user_data", ""));
    }
}
