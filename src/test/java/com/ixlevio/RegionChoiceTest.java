package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.OnboardingNavigator;
import com.ixlevio.onboarding.activities.SelectRegionActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import prefs.PrefsManager;

/** A user who signed up where several regions are served picks one; the backend keeps it and the home opens. */
@RunWith(RobolectricTestRunner.class)
public class RegionChoiceTest extends TestBackend.Started {
    @Test
    public void newUserPicksARegionThenSeesTheHome() throws Exception {
        TestBackend.signedUpWithFeatures(server, "onboarding_select_region");
        // the regions the sign-up keeps
        PrefsManager.getInstance().putString("KEY_REGIONS", "[{\"id\": \"1\", \"name\": \"India\"}, {\"id\": \"2\", \"name\": \"Middle East\"}]");

        // as the sign-in screens route once signed in
        Activity signIn = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(OnboardingNavigator.instance.routeOnboarding(signIn));
        Intent next = shadowOf(signIn).getNextStartedActivity();
        SelectRegionActivity screen = Robolectric.buildActivity(SelectRegionActivity.class, next).setup().get();

        RecyclerView regions = screen.findViewById(R.id.rv_regions);
        regions.measure(0, 0);
        regions.layout(0, 0, 1000, 2000);
        TextView middleEast = (TextView) regions.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Middle East", middleEast.getText().toString());
        middleEast.performClick();

        Intent home = StartTest.waitForStart(screen);
        assertEquals("com.ixlevio.newNavigation.landing.V3LandingNavigationActivity", home.getComponent().getClassName());
        assertEquals("Middle East", server.collection("users").get(0).get("region_name").getAsString());
    }
}
