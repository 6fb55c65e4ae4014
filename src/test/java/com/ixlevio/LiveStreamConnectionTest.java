package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.injection.fragments.LiveStreamViewModel;
import backend.BackendServer;
import com.google.gson.JsonObject;
import injection.wiring.VtLookupManager;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live stream's connection request: the session the backend opens for a camera vehicle, and a vehicle without one. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamConnectionTest {
    private static BackendServer server;

    @Before
    public void signIn() throws Exception {
        if (server != null) return;
        server = TestBackend.signedIn();
        VtLookupManager.Companion.getInstance().startIfNeeded();
        StartTest.waitFor(() -> VtLookupManager.Companion.getInstance().isInitialised());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void connectionRequestOpensASessionForTheVehicle() {
        LiveStreamViewModel viewModel = new LiveStreamViewModel();
        viewModel.setVehicleId(101L);
        viewModel.fetchStreamStatus();
        StartTest.waitFor(() -> viewModel.getLiveStreamData() != null);

        List<JsonObject> sessions = server.collection("live_streams");
        assertEquals(1, sessions.size());
        JsonObject session = sessions.get(0);
        assertEquals(101, session.get("vehicle_id").getAsLong());
        assertEquals("640x480", session.get("resolution").getAsString());
        assertEquals(session.get("session_id").getAsString(), viewModel.getLiveStreamData().getSessionId());
        // no camera makes the session active here: it stays initiated while the app polls it
        assertEquals("initiated", viewModel.getLiveStreamData().getLiveStreamConnectStatus());
    }

    @Test
    public void vehicleWithoutVideoTelematicsFails() {
        int before = server.collection("live_streams").size();
        LiveStreamViewModel viewModel = new LiveStreamViewModel();
        viewModel.setVehicleId(102L);
        viewModel.fetchStreamStatus();
        StartTest.waitFor(() -> viewModel.getStatusLiveData().getValue() != null
                && "failed".equals(viewModel.getStatusLiveData().getValue().getFirst()));

        assertEquals(before, server.collection("live_streams").size());
        assertTrue(viewModel.getLiveStreamData() == null);
    }
}
