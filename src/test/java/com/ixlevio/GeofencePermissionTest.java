package com.ixlevio;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What a user may not do is not offered: read-only geofences, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class GeofencePermissionTest {
    private BackendServer server;

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void readOnlyGeofencesOfferNoEdit() throws Exception {
        server = TestBackend.start();
        server.setting("permissions").getAsJsonObject("geofences").addProperty("write", false);
        TestBackend.signIn();
        V3LandingNavigationActivity home = StartTest.openHome();
        TicketFeedbackTest.openFromMore(home, "Geofences");
        StartTest.waitFor(() -> home.findViewById(R.id.rv_geofence_list) != null
                && ((RecyclerView) home.findViewById(R.id.rv_geofence_list)).getChildCount() > 0);
        // the edit button that a writable list shows is gone
        assertEquals(View.GONE, home.findViewById(R.id.edit_geofence).getVisibility());
    }
}
