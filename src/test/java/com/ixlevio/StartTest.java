package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import com.ixlevio.common.activity.AppUpdateActivity;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import com.ixlevio.splash.SplashActivity;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import prefs.PrefsManager;

/** The app's start: the launcher activity routes a signed-out user through the update check to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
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
    public void signedOutStartGoesThroughTheUpdateCheckToSignIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        finishUpdateCheck(splash);
        Intent next = waitForStart(splash);
        assertEquals("com.ixlevio.user.login.SubLoginActivity", next.getComponent().getClassName());
        assertEquals("username_login", next.getStringExtra("sub_login_fragments"));
    }

    /** Runs the update screen that the splash opens for its result, and hands the result back. */
    static void finishUpdateCheck(SplashActivity splash) {
        Intent update = waitForStart(splash);
        assertEquals(AppUpdateActivity.class.getName(), update.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(AppUpdateActivity.class, update).setup().get();
        waitFor(screen::isFinishing);
        shadowOf(splash).receiveResult(update, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Starts the app signed in and opens the home it goes to: through the update check, unless the session's
     * initialisation finishes first and the splash goes home at once.
     */
    static V3LandingNavigationActivity openHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = waitForStart(splash);
        if (AppUpdateActivity.class.getName().equals(next.getComponent().getClassName())) {
            Activity screen = Robolectric.buildActivity(AppUpdateActivity.class, next).setup().get();
            waitFor(screen::isFinishing);
            shadowOf(splash).receiveResult(next, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            next = waitForStart(splash);
        }
        return Robolectric.buildActivity(V3LandingNavigationActivity.class, next).setup().visible().get();
    }

    static Intent waitForStart(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Lets the app's calls to the backend come back: runs the main looper until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
