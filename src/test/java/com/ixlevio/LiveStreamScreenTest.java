package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.injection2.AppComponentHolder;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.vt.liveStream.activity.VtLiveStreamActivity;
import injection.wiring.VtLookupManager;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live stream screen, opened from a vehicle's live-stream icon: the connection it asks for and the state it shows. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamScreenTest {
    private static BackendServer server;

    @Before
    public void signIn() throws Exception {
        if (server != null) return;
        server = TestBackend.signedIn();
        // the video lookups, which the app loads before its video screens (as for the DVR request)
        VtLookupManager.Companion.getInstance().startIfNeeded();
        StartTest.waitFor(() -> VtLookupManager.Companion.getInstance().isInitialised());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private static VtLiveStreamActivity open(long vehicleId) {
        Activity vehicle = Robolectric.buildActivity(Activity.class).setup().get();
        AppComponentHolder.getInstance().getCommonComponent().activityNavigator().openVideoTelematics(vehicle, vehicleId);
        Intent intent = shadowOf(vehicle).getNextStartedActivity();
        return Robolectric.buildActivity(VtLiveStreamActivity.class, intent).setup().get();
    }

    private static String state(Activity screen) {
        return ((TextView) screen.findViewById(R.id.video_state_message)).getText().toString();
    }

    @Test
    public void cameraVehicleWaitsForItsSession() {
        VtLiveStreamActivity screen = open(101L);
        StartTest.waitFor(() -> !server.collection("live_streams").isEmpty());
        List<JsonObject> sessions = server.collection("live_streams");
        assertEquals(1, sessions.size());
        assertEquals(101, sessions.get(0).get("vehicle_id").getAsLong());
        // the camera is not rebuilt: the session stays initiated, and the screen shows it loading
        StartTest.waitFor(() -> true);
        assertEquals("Loading video…", state(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.live_stream_fragment_container).getVisibility());
    }

    @Test
    public void vehicleWithoutCameraCantLoad() {
        VtLiveStreamActivity screen = open(102L);
        StartTest.waitFor(() -> "The live stream could not be loaded".equals(state(screen)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_state_action).getVisibility());
        // no session is opened for it
        assertTrue(server.collection("live_streams").stream().noneMatch(s -> s.get("vehicle_id").getAsLong() == 102));
    }
}
