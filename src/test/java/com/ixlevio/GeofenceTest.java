package com.ixlevio;

import static org.junit.Assert.assertEquals;

import app.geofence.ui.GeofenceHttpApiService;
import app.geofence.ui.GeofenceListManager;
import app.injection2.AppComponentHolder;
import backend.AppEndpoint;
import backend.BackendServer;
import com.google.android.gms.maps.model.LatLng;
import com.ixlevio.user.geofence.model.GeofenceBuilder;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules under the geofence screens: a search with no match says so, a geofence without a name is
 * refused by the backend and nothing is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTest {
    private static BackendServer server;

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
    public void aGeofenceWithoutANameIsRefused() {
        int before = server.collection("geofences").size();
        GeofenceHttpApiService service = AppComponentHolder.getInstance().getCommonComponent().geofenceHttpApiService();
        service.createGeofence(new GeofenceBuilder("", 500, new LatLng(12.9, 77.6)));
        PlaceSearchTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("name is required", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.collection("geofences").size());
    }
}
