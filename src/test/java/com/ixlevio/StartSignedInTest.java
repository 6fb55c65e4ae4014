package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.api.UserApi;
import app.injection2.AppComponentHolder;
import app.user.sync.CacheManager;
import com.ixlevio.splash.SplashActivity;
import com.ixlevio.user.login.model.Credentials;
import com.ixlevio.user.login.model.LoginResponseData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import prefs.PrefsManager;

/** The app's start for the signed-in user: the session is loaded and the home opens. */
@RunWith(RobolectricTestRunner.class)
public class StartSignedInTest extends TestBackend.Started {
    @Test
    public void signedInStartLoadsTheSessionAndOpensTheHome() throws Exception {
        UserApi userApi = AppComponentHolder.getInstance().getCommonComponent().userApi();
        LoginResponseData login = userApi.emailLogin(new Credentials("asha@raologistics.example", "Fleet@123")).execute().body();
        CacheManager.Companion.saveUser(login.getDataBody().getUser(), false);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartTest.finishUpdateCheck(splash);
        Intent next = StartTest.waitForStart(splash);
        assertEquals("com.ixlevio.newNavigation.landing.V3LandingNavigationActivity", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the home opens once: whichever of the session's initialisation and the update check comes last opens none
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(PrefsManager.getInstance().getString("ENTITY_BRANDING_URL", "").length() > 0);
    }
}
