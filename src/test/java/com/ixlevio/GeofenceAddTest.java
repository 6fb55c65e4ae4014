package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.ixlevio.googlePlaces.activity.GooglePlacesAutocompleteActivity;
import com.ixlevio.user.data.UserPropertyActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * More, Geofences: the list's toolbar searches, the add form's saves; a place found by its name in the place search
 * becomes a geofence, stored and listed.
 */
@Config(shadows = {SignInTest.LinkMovementMethodShadow.class, FilterOnWorkerShadow.class})
public class GeofenceAddTest extends UserWalk {
    @Test
    public void aPlaceFoundBySearchIsMadeAGeofence() throws Exception {
        openFromMore("Geofences");
        assertTrue(screen(), waitFor("Chennai port"));
        Menu list = shadowOf(top()).getOptionsMenu();
        assertNotNull(list.findItem(R.id.action_search));
        assertNull(list.findItem(R.id.action_save_geofence));

        click(R.id.fab_add_geofence);
        assertTrue(screen(), top() instanceof UserPropertyActivity);
        Menu form = shadowOf(top()).getOptionsMenu();
        assertNotNull(form.findItem(R.id.action_save_geofence));
        assertNull(form.findItem(R.id.action_search));

        click(R.id.place_search);
        assertTrue(screen(), top() instanceof GooglePlacesAutocompleteActivity);
        type(R.id.search_input, "warehouse");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click("Hosur Road Warehouse");
        assertTrue(screen(), waitUntil(() -> top() instanceof UserPropertyActivity
                && "Hosur Road Warehouse".equals(((EditText) view(R.id.name_input)).getText().toString())));

        clickMenu(R.id.action_save_geofence);
        assertTrue(screen(), waitFor("Hosur Road Warehouse"));
        JsonObject saved = server.collection("geofences").stream().filter(g -> "Hosur Road Warehouse".equals(g.get("name").getAsString()))
                .findFirst().orElseThrow(AssertionError::new);
        assertEquals(12.8452, saved.get("lat").getAsDouble(), 1e-6);
    }
}
