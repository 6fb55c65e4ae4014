package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.geofence.ui.GeofenceHttpApiService;
import app.geofence.ui.GeofenceListManager;
import app.injection2.AppComponentHolder;
import app.user.sync.UserPropertyEvent;
import backend.AppEndpoint;
import backend.BackendServer;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.ixlevio.user.geofence.model.Geofence;
import com.ixlevio.user.geofence.model.GeofenceBuilder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The geofence list's manager and the geofence service, as the geofence screens use them: the list
 * and its search come from the backend, a saved geofence is stored there, a bad one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTest {
    private static BackendServer server;
    private UserPropertyEvent saved;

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

    @Subscribe
    public void onSaved(UserPropertyEvent event) {
        saved = event;
    }

    @Test
    public void searchNarrowsTheListToMatchingGeofences() {
        GeofenceListManager manager = new GeofenceListManager();
        manager.loadGeofences();
        PlaceSearchTest.await(() -> manager.getGeofences().size() == server.collection("geofences").size());

        manager.resetList();
        manager.setQueryString("chennai");
        manager.loadGeofences();
        PlaceSearchTest.await(() -> manager.getGeofences().size() == 1);
        assertEquals("Chennai port", manager.getGeofences().get(0).getName$app_whitelabelRelease());
        assertEquals(1200, (int) manager.getGeofences().get(0).getRadius$app_whitelabelRelease());
        manager.release();
    }

    @Test
    public void aSearchWithNoMatchSaysSo() {
        GeofenceListManager manager = new GeofenceListManager();
        manager.setQueryString("nowhere");
        manager.loadGeofences();
        PlaceSearchTest.await(() -> "No geofence found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, manager.getGeofences().size());
        manager.release();
    }

    @Test
    public void aSavedGeofenceIsStoredAndUpdated() {
        EventBus.getDefault().register(this);
        GeofenceHttpApiService service = AppComponentHolder.getInstance().getCommonComponent().geofenceHttpApiService();
        service.createGeofence(new GeofenceBuilder("Hosur yard", 800, new LatLng(12.8452, 77.6602)));
        PlaceSearchTest.await(() -> saved != null);

        Geofence created = (Geofence) saved.getObject();
        JsonObject stored = find(created.getId$app_whitelabelRelease());
        assertEquals("Hosur yard", stored.get("name").getAsString());
        assertEquals(800, stored.get("radius").getAsInt());
        assertEquals(12.8452, stored.get("lat").getAsDouble(), 1e-6);

        saved = null;
        service.updateGeofence(created.getId$app_whitelabelRelease(), new GeofenceBuilder("Hosur yard east", 1500, new LatLng(12.85, 77.67)));
        PlaceSearchTest.await(() -> saved != null);
        stored = find(created.getId$app_whitelabelRelease());
        assertEquals("Hosur yard east", stored.get("name").getAsString());
        assertEquals(1500, stored.get("radius").getAsInt());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aGeofenceWithoutANameIsRefused() {
        int before = server.collection("geofences").size();
        GeofenceHttpApiService service = AppComponentHolder.getInstance().getCommonComponent().geofenceHttpApiService();
        service.createGeofence(new GeofenceBuilder("", 500, new LatLng(12.9, 77.6)));
        PlaceSearchTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("name is required", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.collection("geofences").size());
    }

    private static JsonObject find(long id) {
        for (JsonObject g : server.collection("geofences")) {
            if (g.get("id").getAsLong() == id) return g;
        }
        assertNotNull("not stored: " + id, null);
        return null;
    }
}
