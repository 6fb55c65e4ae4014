package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixlevio.common.activity.AppUpdateActivity;
import com.ixlevio.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash's handling of the update screen's result codes. */
@RunWith(RobolectricTestRunner.class)
public class SplashUpdateResultTest extends TestBackend.Started {
    @Test
    public void updateAgainReopensTheUpdateScreenAndLeavingAForcedUpdateClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent update = StartTest.waitForStart(splash);
        assertEquals(AppUpdateActivity.class.getName(), update.getComponent().getClassName());

        shadowOf(splash).receiveResult(update, 2, null);
        Intent again = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppUpdateActivity.class.getName(), again.getComponent().getClassName());
        assertFalse(splash.isFinishing());

        shadowOf(splash).receiveResult(again, Activity.RESULT_FIRST_USER, null);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
