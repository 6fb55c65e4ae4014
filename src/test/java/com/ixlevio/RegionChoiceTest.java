package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.PartnerApi;
import app.config2.ResultHolder;
import app.user.sync.UserRepository;
import app.util.OnboardingNavigator;
import com.ixlevio.onboarding.activities.SelectRegionActivity;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import prefs.PrefsManager;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** A user who signed up where several regions are served picks one; the backend keeps it and the home opens. */
@RunWith(RobolectricTestRunner.class)
public class RegionChoiceTest extends TestBackend.Started {
    @Test
    public void newUserPicksARegionThenSeesTheHome() throws Exception {
        TestBackend.signedUpWithFeatures(server, "onboarding_select_region");
        // the regions the sign-up keeps
        PrefsManager.getInstance().putString("KEY_REGIONS", "[{\"id\": \"1\", \"name\": \"India\"}, {\"id\": \"2\", \"name\": \"Middle East\"}, {\"id\": \"3\", \"name\": \"Africa\"}]");

        // as the sign-in screens route once signed in
        Activity signIn = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(OnboardingNavigator.instance.routeOnboarding(signIn));
        Intent next = shadowOf(signIn).getNextStartedActivity();
        SelectRegionActivity screen = Robolectric.buildActivity(SelectRegionActivity.class, next).setup().get();

        RecyclerView regions = screen.findViewById(R.id.rv_regions);
        regions.measure(0, 0);
        regions.layout(0, 0, 1000, 2000);
        // a region the backend no longer serves is refused: it is not kept and the screen stays
        String region = PrefsManager.getInstance().getData("USER_REGION_NAME", "");
        regions.findViewHolderForAdapterPosition(2).itemView.performClick();
        StartTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not save the region. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(region, PrefsManager.getInstance().getData("USER_REGION_NAME", ""));
        assertNull(shadowOf(screen).getNextStartedActivity());

        TextView middleEast = (TextView) regions.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Middle East", middleEast.getText().toString());
        middleEast.performClick();

        Intent home = StartTest.waitForStart(screen);
        assertEquals("com.ixlevio.newNavigation.landing.V3LandingNavigationActivity", home.getComponent().getClassName());
        assertEquals("Middle East", server.collection("users").get(0).get("region_name").getAsString());
    }

    /** A server that answers the regions with an error status and no body (503): the answer carries an error. */
    @Test
    public void aRegionsRequestAnsweredWithAnErrorStatusCarriesTheError() throws Exception {
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        PartnerApi api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + down.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(PartnerApi.class);
        AtomicReference<ResultHolder<?>> answer = new AtomicReference<>();
        new UserRepository(api).fetchUserList(answer::set);
        StartTest.waitFor(() -> answer.get() != null);
        down.stop(0);
        assertNotNull(answer.get().getError());
    }
}
