package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.geofence2.GeofenceFragment;
import app.geofence2.GeofenceTabFragment;
import backend.AppEndpoint;
import backend.BackendServer;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.ixlevio.user.data.UserPropertyActivity;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The geofence tab as the home shows it (its list, the chosen geofence on the map) and the edit screen its button
 * opens: a radius changed and saved on the backend; the tab's search (GeofenceAddTest adds one from More).
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceScreenTest {
    private static BackendServer server;
    private static Intent formIntent;

    @Before
    public void signIn() throws Exception {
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

    private static GeofenceTabFragment openTab(AppCompatActivity home) {
        GeofenceTabFragment tab = GeofenceTabFragment.Companion.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView rows = tab.requireView().findViewById(R.id.rv_geofence_list);
        int stored = server.collection("geofences").size();
        PlaceSearchTest.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == stored && rows.getChildCount() > 0);
        return tab;
    }

    /** The screen a tab button opened, started as the launcher asked. */
    private static UserPropertyActivity openForm(AppCompatActivity home, int button) {
        home.findViewById(button).performClick();
        formIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        UserPropertyActivity screen = Robolectric.buildActivity(UserPropertyActivity.class, formIntent).setup().get();
        PlaceSearchTest.await(() -> form(screen).getMap() != null);
        return screen;
    }

    private static GeofenceFragment form(UserPropertyActivity screen) {
        return (GeofenceFragment) screen.getSupportFragmentManager().findFragmentByTag("add_geofence_fragment");
    }

    private static Circle onlyCircle(GeofenceFragment form) {
        assertEquals(1, form.getMap().getCircles().size());
        return form.getMap().getCircles().get(0);
    }

    private static JsonObject stored(String name) {
        for (JsonObject g : server.collection("geofences")) {
            if (g.get("name").getAsString().equals(name)) return g;
        }
        throw new AssertionError("not stored: " + name);
    }

    @Test
    public void theChosenGeofenceIsEditedOnTheMap() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GeofenceTabFragment tab = openTab(home);
        RecyclerView rows = tab.requireView().findViewById(R.id.rv_geofence_list);
        rows.getChildAt(0).performClick();
        String name = ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString();
        JsonObject before = stored(name);
        assertEquals(before.get("radius").getAsDouble(), tab.getMap().getCircles().get(0).getRadius(), 0);

        UserPropertyActivity screen = openForm(home, R.id.edit_geofence);
        GeofenceFragment form = form(screen);
        assertEquals(name, ((EditText) screen.findViewById(R.id.name_input)).getText().toString());
        assertEquals(before.get("radius").getAsDouble(), onlyCircle(form).getRadius(), 0);
        ((SeekBar) screen.findViewById(R.id.radius_seek_bar)).setProgress(1900);

        shadowOf(screen).clickMenuItem(R.id.action_save_geofence);
        PlaceSearchTest.await(screen::isFinishing);
        assertEquals(2000, stored(name).get("radius").getAsInt());
        assertEquals(before.get("id"), stored(name).get("id"));
    }

    @Test
    public void aNewGeofenceStartsWhereThePhoneIs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        openTab(home);
        UserPropertyActivity screen = openForm(home, R.id.fab_add_geofence);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9720);
        here.setLongitude(77.5950);
        shadowOf(locations).simulateLocation(here);
        PlaceSearchTest.await(() -> new LatLng(12.9720, 77.5950).equals(form(screen).getMap().getCameraPosition().target));
    }

    @Test
    public void searchingTheTabNarrowsItsList() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GeofenceTabFragment tab = openTab(home);
        home.findViewById(R.id.action_search).performClick();
        androidx.appcompat.widget.SearchView search = findSearch(home.getWindow().getDecorView());
        search.setQuery("chennai", false);
        RecyclerView rows = tab.requireView().findViewById(R.id.rv_geofence_list);
        PlaceSearchTest.await(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals("Chennai port", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    private static androidx.appcompat.widget.SearchView findSearch(android.view.View view) {
        if (view instanceof androidx.appcompat.widget.SearchView) return (androidx.appcompat.widget.SearchView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                androidx.appcompat.widget.SearchView found = findSearch(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
