package com.ixlevio;

import static org.junit.Assert.assertEquals;

import app.geofence.ui.GeofenceHttpApiService;
import app.geofence.ui.GeofenceListManager;
import app.injection2.AppComponentHolder;
import com.google.android.gms.maps.model.LatLng;
import com.ixlevio.user.geofence.model.GeofenceBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules under the geofence screens: a search with no match says so, a geofence without a name is
 * refused by the backend and nothing is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTest extends TestBackend.SignedInOnce {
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
