package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.UserApi;
import app.dashboard.feature.FeatureGatingManager;
import app.injection2.AppComponentHolder;
import app.user.sync.CacheManager;
import app.util.OnboardingNavigator;
import backend.BackendServer;
import com.google.gson.JsonArray;
import com.ixlevio.onboarding.activities.FleetInfoInputActivity;
import com.ixlevio.user.login.model.Credentials;
import com.ixlevio.user.login.model.LoginResponseData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import prefs.PrefsManager;

/** The fleet size can't be sent (the server is gone): the step says so and stays, and the step is not marked done. */
@RunWith(RobolectricTestRunner.class)
public class FleetInfoFailureTest {
    @Test
    public void unsentFleetSizeKeepsTheStepOpen() throws Exception {
        BackendServer server = TestBackend.start();
        JsonArray features = new JsonArray();
        features.add("onboarding_fleet_info");
        server.collection("users").get(0).add("features", features);
        UserApi userApi = AppComponentHolder.getInstance().getCommonComponent().userApi();
        LoginResponseData login = userApi.emailLogin(new Credentials("asha@raologistics.example", "Fleet@123")).execute().body();
        CacheManager.Companion.saveUser(login.getDataBody().getUser(), true);
        AppComponentHolder.getInstance().getCommonComponent().dashboardViewModel().fetchFeatureGating(null);
        StartTest.waitFor(() -> FeatureGatingManager.getInstance().isFeatureEnabled("onboarding_fleet_info"));
        Activity signIn = Robolectric.buildActivity(Activity.class).setup().get();
        OnboardingNavigator.instance.routeOnboarding(signIn);
        FleetInfoInputActivity screen = Robolectric.buildActivity(FleetInfoInputActivity.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();
        RecyclerView types = screen.findViewById(R.id.recycler_view);
        StartTest.waitFor(() -> types.getAdapter() != null);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 2000);
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv_vehicle).performClick();
        StartTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("frag_fleet_size") != null);
        Fragment sizes = screen.getSupportFragmentManager().findFragmentByTag("frag_fleet_size");
        StartTest.waitFor(() -> sizes.getView() != null);

        server.stop();
        sizes.getView().findViewById(R.id.third_card).performClick();
        StartTest.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(View.GONE, sizes.getView().findViewById(R.id.loading_indicator).getVisibility());
        assertFalse(PrefsManager.getNonDeletingInstance().getBooleanOrDefault("FLEET_INFO_UPLOADED", false));
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }
}
