package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.update.UpdateDialogFragment;
import backend.BackendServer;
import com.ixlevio.common.activity.AppUpdateActivity;
import com.ixlevio.splash.SplashActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The update screen as the version info says: a newer version (installed: 120) may be put off with Later, and the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        server.setting("app_version").addProperty("latest", 125);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void anOptionalUpdateCanBePutOffAndTheAppGoesOn() {
        AppUpdateActivity screen = openUpdateScreen();
        View later = updateDialog(screen).findViewById(R.id.later_button);
        assertEquals(View.VISIBLE, later.getVisibility());
        later.performClick();
        StartTest.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    private static AppUpdateActivity openUpdateScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent update = StartTest.waitForStart(splash);
        assertEquals(AppUpdateActivity.class.getName(), update.getComponent().getClassName());
        return Robolectric.buildActivity(AppUpdateActivity.class, update).setup().visible().get();
    }

    private static View updateDialog(AppUpdateActivity screen) {
        StartTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.Companion.getTag()) != null);
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.Companion.getTag());
        StartTest.waitFor(() -> dialog.getView() != null);
        return dialog.requireView();
    }
}
