package com.ixlevio;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import com.ixlevio.user.resetPassword.ResetPasswordActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The reset-password screens' toolbar: hidden when the sign-in opens them, shown for any other source. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordToolbarTest extends TestBackend.Started {
    @Test
    public void theToolbarHiddenForTheSignInShowsAgainForAnotherSource() {
        Intent fromLogin = new Intent().setClassName(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class.getName())
                .putExtra("source", "login").putExtra("reset_password_fragments", "forgot_password");
        ActivityController<ResetPasswordActivity> screen = Robolectric.buildActivity(ResetPasswordActivity.class, fromLogin).setup();
        assertEquals(View.GONE, screen.get().findViewById(R.id.toolbar).getVisibility());
        // the screen is singleTop: opened again over itself, it takes the new intent
        screen.newIntent(new Intent(fromLogin).putExtra("source", "profile"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.toolbar).getVisibility());
    }
}
