package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import app.cache.expiry.RatingRepository;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.common.activity.AppRatingActivity;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import widgets.RatingBottomSheet;

/** The rating prompt (feature general_rate_us): a screen asks for it, the home shows it, and the rating given is posted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AppRatingTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = TestBackend.start();
        server.collection("users").get(0).getAsJsonArray("features").add("general_rate_us");
        TestBackend.signIn();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void theHomeShowsThePromptAndTheRatingIsPosted() {
        V3LandingNavigationActivity home = StartTest.openHome();
        // what a screen does when it was used for over a minute (HistoryFragment, VehicleMapFragment, ...)
        RatingRepository.companion.setScreen("LANDING");
        Intent prompt = StartTest.waitForStart(home);
        assertEquals(AppRatingActivity.class.getName(), prompt.getComponent().getClassName());

        AppRatingActivity screen = Robolectric.buildActivity(AppRatingActivity.class, prompt).setup().visible().get();
        RatingBottomSheet sheet = (RatingBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("RATE_SHEET");
        StartTest.waitFor(() -> sheet.getView() != null);
        RatingBar stars = sheet.requireView().findViewById(R.id.rating_bar);
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 4f, true);
        StartTest.waitFor(() -> screen.findViewById(R.id.submit_button) != null);
        ((EditText) screen.findViewById(R.id.feedback_input)).setText("Clear map");
        screen.findViewById(R.id.submit_button).performClick();

        StartTest.waitFor(() -> server.collection("ratings").size() == 1);
        JsonObject posted = server.collection("ratings").get(0);
        assertEquals(4, posted.get("stars").getAsInt());
        assertEquals("Clear map", posted.get("comment").getAsString());
        // the form gives way to the thanks view
        assertNull(screen.findViewById(R.id.submit_button));
        assertNotNull(screen.findViewById(R.id.close_button));
    }
}
