package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.OnboardingNavigator;
import com.google.gson.JsonObject;
import com.ixlevio.onboarding.activities.FleetInfoInputActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import prefs.PrefsManager;

/** A new transporter is asked for the fleet's vehicle type and size; the answer is sent and the home opens. */
@RunWith(RobolectricTestRunner.class)
public class FleetInfoTest extends TestBackend.Started {
    @Test
    public void newTransporterSendsFleetTypeAndSizeThenSeesTheHome() throws Exception {
        JsonObject user = server.collection("users").get(0);
        user.remove("meta");
        TestBackend.signedUpWithFeatures(server, "onboarding_fleet_info");

        // as the sign-in screens route once signed in
        Activity signIn = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(OnboardingNavigator.instance.routeOnboarding(signIn));
        Intent next = shadowOf(signIn).getNextStartedActivity();
        FleetInfoInputActivity screen = Robolectric.buildActivity(FleetInfoInputActivity.class, next).setup().get();

        RecyclerView types = screen.findViewById(R.id.recycler_view);
        StartTest.waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 4);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 2000);
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_vehicle).performClick();
        StartTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("frag_fleet_size") != null);
        Fragment sizes = screen.getSupportFragmentManager().findFragmentByTag("frag_fleet_size");
        StartTest.waitFor(() -> sizes.getView() != null);
        sizes.getView().findViewById(R.id.second_card).performClick();

        Intent home = StartTest.waitForStart(screen);
        assertEquals("com.ixlevio.newNavigation.landing.V3LandingNavigationActivity", home.getComponent().getClassName());
        assertTrue(PrefsManager.getNonDeletingInstance().getBooleanOrDefault("FLEET_INFO_UPLOADED", false));
        JsonObject meta = user.getAsJsonObject("meta");
        assertEquals(1, meta.get("fleet_type").getAsInt());
        assertEquals(2, meta.get("fleet_size").getAsInt());
    }
}
