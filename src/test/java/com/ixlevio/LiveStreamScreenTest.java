package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.ixlevio.vt.liveStream.activity.VtLiveStreamActivity;
import org.junit.Test;

/**
 * The live stream screen, opened from a camera vehicle's live-stream icon (Tracking, Running, the vehicle): a session
 * the backend refuses shows the screen can't load and offers a retry; the retry asks again and the session the backend
 * opens for the vehicle keeps the screen loading (no camera streams here).
 */
public class LiveStreamScreenTest extends FleetWalk {
    @Test
    public void cameraVehicleWaitsForItsSessionAndARefusedOneIsRetried() throws Exception {
        // the camera vehicle's device reports now, so its live stream can be watched
        server.moveVehicle(101L, 12.9716, 77.5946, 42, 90);
        openVehicle("Running", "KA01AB1234");
        View icon = view(R.id.vt_live_stream_iv);
        assertTrue(screen(), waitUntil(icon::isEnabled));
        // the backend no longer takes the vehicle's video when the icon is tapped
        JsonObject vehicle = server.collection("vehicles").stream().filter(v -> v.get("id").getAsLong() == 101).findFirst().get();
        vehicle.addProperty("supports_vt", false);
        tap(icon);
        assertTrue(screen(), waitUntil(() -> top() instanceof VtLiveStreamActivity && "The live stream could not be loaded".equals(state())));
        assertTrue(server.collection("live_streams").isEmpty());

        vehicle.addProperty("supports_vt", true);
        click(R.id.video_state_action);
        assertTrue(screen(), waitUntil(() -> server.collection("live_streams").size() == 1));
        JsonObject session = server.collection("live_streams").get(0);
        assertEquals(101, session.get("vehicle_id").getAsLong());
        assertEquals("640x480", session.get("resolution").getAsString());
        assertEquals("initiated", session.get("status").getAsString());
        assertTrue(screen(), waitUntil(() -> "Loading video…".equals(state())));
        assertEquals(null, view(R.id.live_stream_fragment_container));
    }

    private String state() {
        return view(R.id.video_state_message) instanceof TextView ? ((TextView) view(R.id.video_state_message)).getText().toString() : null;
    }
}
