package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.util.OnboardingNavigator;
import com.ixlevio.onboarding.activities.OnBoardingActivityLight;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import prefs.PrefsManager;

/** A newly signed-up user is shown the onboarding pages the account's features name, and Finish opens the home. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest extends TestBackend.Started {
    @Test
    public void newUserSeesTheOnboardingPagesThenTheHome() throws Exception {
        // signed up just now, with the fleet information already sent
        TestBackend.signedUpWithFeatures(server, "onboarding_gps", "onboarding_savings");
        PrefsManager.getNonDeletingInstance().putBooleanNonDeleting("FLEET_INFO_UPLOADED", true);

        // as the sign-in screens route once signed in
        Activity signIn = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(OnboardingNavigator.instance.routeOnboarding(signIn));
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(OnBoardingActivityLight.class.getName(), next.getComponent().getClassName());

        OnBoardingActivityLight screen = Robolectric.buildActivity(OnBoardingActivityLight.class, next).setup().get();
        ViewPager2 pager = screen.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        TextView nextButton = screen.findViewById(R.id.next_button);
        assertEquals("Next", nextButton.getText().toString());
        nextButton.performClick();
        StartTest.waitFor(() -> "Finish".equals(nextButton.getText().toString()));
        nextButton.performClick();
        assertEquals("com.ixlevio.newNavigation.landing.V3LandingNavigationActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
