package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dashboard.feature.FeatureGatingManager;
import app.injection2.AppComponentHolder;
import app.user.sync.CacheManager;
import app.util.LogoutManager;
import injection.receiver.ProfileFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log out from the profile: the session and the cached user and feature gates are cleared, and sign-in opens. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends TestBackend.SignedIn {
    @Test
    public void theProfilesLogOutClearsTheSessionAndOpensSignIn() {
        AppComponentHolder.getInstance().getCommonComponent().dashboardViewModel().fetchFeatureGating(null);
        StartTest.waitFor(() -> FeatureGatingManager.getInstance().isFeatureEnabled("alerts"));
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ProfileFragment.Companion.create()).commitNow();
        TextView logout = home.findViewById(R.id.refresh_button);
        assertEquals("Log out", logout.getText().toString());
        // its listener comes once the profile has read the account
        StartTest.waitFor(logout::hasOnClickListeners);
        logout.performClick();

        Application app = RuntimeEnvironment.getApplication();
        StartTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ixlevio.user.login.SubLoginActivity", next.getComponent().getClassName());
        assertEquals("username_login", next.getStringExtra("sub_login_fragments"));
        assertFalse(new LogoutManager().isLoggedIn());
        assertEquals("", LogoutManager.Companion.getAuthToken());
        assertNull(CacheManager.Companion.getUserData());
        assertFalse(FeatureGatingManager.getInstance().isFeatureEnabled("alerts"));
    }
}
