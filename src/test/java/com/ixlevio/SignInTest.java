package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.widget.EditText;

import app.api.UserApi;
import app.injection2.AppComponentHolder;
import app.user.sync.CacheManager;
import app.util.LogoutManager;
import com.ixlevio.splash.SplashActivity;
import com.ixlevio.user.data.model.UserDataResponse;
import com.ixlevio.user.login.SubLoginActivity;
import com.ixlevio.user.login.model.LoginResponseData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Signing in with user name and password from the signed-out start: the home opens with the session the backend issued. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInTest.LinkMovementMethodShadow.class)
public class SignInTest extends TestBackend.Started {
    @Test
    public void theSeededUserSignsInAndReachesTheHome() throws Exception {
        Activity login = openSignInFromTheStart();
        Intent next = signInAsTheSeededUser(login);
        assertEquals("com.ixlevio.newNavigation.landing.V3LandingNavigationActivity", next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        UserDataResponse user = CacheManager.Companion.getUserData();
        assertEquals("asha@raologistics.example", user.getLoginId());
        UserApi userApi = AppComponentHolder.getInstance().getCommonComponent().userApi();
        LoginResponseData session = userApi.checkTokenExists(LogoutManager.Companion.getAuthToken()).execute().body();
        assertTrue("the backend holds the session the app keeps", session.getDataBody().getSuccess());
    }

    /** The splash, signed out, opens sign-in with the user-name form; that intent is launched. */
    static Activity openSignInFromTheStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartTest.finishUpdateCheck(splash);
        Intent intent = StartTest.waitForStart(splash);
        assertEquals(SubLoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SubLoginActivity.class, intent).setup().get();
    }

    /** Types the seeded user's login id and password on the sign-in screen, signs in, and gives the screen it opens. */
    static Intent signInAsTheSeededUser(Activity login) {
        type(login, R.id.et_username, "asha@raologistics.example");
        type(login, R.id.et_password, "Fleet@123");
        login.findViewById(R.id.btn_login).performClick();
        return StartTest.waitForStart(login);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * One LinkMovementMethod, as Android's getInstance gives (Robolectric's own shadow makes a new one
     * each call, so the sign-in screen's consent text, which sets it again from setText, never sees it set).
     */
    @Implements(LinkMovementMethod.class)
    public static class LinkMovementMethodShadow {
        private static LinkMovementMethod instance;

        @Implementation
        protected static MovementMethod getInstance() {
            if (instance == null) instance = new LinkMovementMethod();
            return instance;
        }
    }
}
