package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.injection2.AppComponentHolder;
import backend.AppEndpoint;
import backend.BackendServer;
import com.ixlevio.googlePlaces.activity.GooglePlacesAutocompleteActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Place search, as the geofence and ETA screens open it: short text, a place that cannot be loaded (GeofenceAddTest picks one). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FilterOnWorkerShadow.class)
public class PlaceSearchTest {
    private static BackendServer server;

    @Before
    public void signIn() throws Exception {
        // Each test gets fresh preferences, while the app's API client lives on in the process.
        if (server != null) {
            AppEndpoint.pointAppAt(RuntimeEnvironment.getApplication(), server);
            return;
        }
        server = TestBackend.signedIn();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private static GooglePlacesAutocompleteActivity openPlaceSearch() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AppComponentHolder.getInstance().getCommonComponent().activityNavigator().openPlacePicker(caller);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(2779, started.requestCode);
        return Robolectric.buildActivity(GooglePlacesAutocompleteActivity.class, started.intent).setup().get();
    }

    private static RecyclerView search(GooglePlacesAutocompleteActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_input)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return activity.findViewById(R.id.places_recycler_view);
    }

    /** Runs the main looper with its clock (the debounce, frames) until the condition holds. */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static View firstRow(RecyclerView list, String name) {
        await(() -> list.getChildCount() > 0
                && name.equals(((TextView) list.getChildAt(0).findViewById(R.id.place_area_tv)).getText().toString()));
        return list.getChildAt(0);
    }

    @Test
    public void textShorterThanThreeLettersHidesTheList() {
        GooglePlacesAutocompleteActivity activity = openPlaceSearch();
        RecyclerView list = search(activity, "ennore");
        firstRow(list, "Ennore Port Gate");

        search(activity, "en");
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void placeThatCannotBeLoadedShowsAnErrorAndStays() {
        GooglePlacesAutocompleteActivity activity = openPlaceSearch();
        RecyclerView list = search(activity, "terminal");
        View row = firstRow(list, "Whitefield Truck Terminal");
        server.collection("places").removeIf(p -> p.get("id").getAsString().equals("pl-1"));

        row.performClick();
        await(() -> "Could not load the place details".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
