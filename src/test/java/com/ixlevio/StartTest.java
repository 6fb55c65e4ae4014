package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.provider.ActivityNavigator;
import com.ixlevio.common.activity.AppUpdateActivity;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import com.ixlevio.splash.SplashActivity;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import prefs.PrefsManager;

/** The app's start: the launcher activity routes a signed-out user through the update check to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestBackend.Started {
    @Test
    public void signedOutStartGoesThroughTheUpdateCheckToSignIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        finishUpdateCheck(splash);
        Intent next = waitForStart(splash);
        assertEquals("com.ixlevio.user.login.SubLoginActivity", next.getComponent().getClassName());
        assertEquals("username_login", next.getStringExtra("sub_login_fragments"));
    }

    /**
     * Runs the update screen that the splash opens for its result, and hands the result back; the splash may also
     * go on at once when the session's initialisation finishes before the update check.
     */
    static void finishUpdateCheck(SplashActivity splash) {
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        if (!AppUpdateActivity.class.getName().equals(shadowOf(splash).peekNextStartedActivity().getComponent().getClassName())) {
            return;
        }
        Intent update = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(AppUpdateActivity.class, update).setup().get();
        waitFor(screen::isFinishing);
        shadowOf(splash).receiveResult(update, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Starts the app signed in and opens the home it goes to. */
    static V3LandingNavigationActivity openHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        finishUpdateCheck(splash);
        return Robolectric.buildActivity(V3LandingNavigationActivity.class, waitForStart(splash)).setup().visible().get();
    }

    /** Opens a vehicle's screen the way the vehicle list opens it (ActivityNavigator's vehicle launcher). */
    static VehicleDetailActivity openVehicle(long vehicleId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.alertDetailsLauncher.open(host, vehicleId);
        return Robolectric.buildActivity(VehicleDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    static Intent waitForStart(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Lets the app's calls to the backend come back: runs the main looper until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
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
