package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.JsonObject;
import com.ixlevio.landing.landingdashboard.VideoPlayerLandscapeActivity;
import com.ixlevio.vt.activities.VtVideoActivity;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A camera vehicle's requested DVR clips, on its DVR page (Tracking, the vehicle, DVR): a pending one tells so, an uploaded one opens its video, and the video its landscape full screen. */
public class DvrListTest extends UserWalk {
    private void clip(String status, String url, int duration) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject clip = new JsonObject();
        clip.addProperty("truck_id", 101);
        clip.addProperty("start_time", now - 60);
        clip.addProperty("end_time", now - 60 + duration);
        clip.addProperty("duration", duration);
        clip.addProperty("created_at", now - 30);
        clip.addProperty("status", status);
        if (url != null) {
            JsonObject video = new JsonObject();
            video.addProperty("url", url);
            clip.add("video", video);
        }
        server.collection("dvr_requests").add(clip);
    }

    @Test
    public void aPendingClipSaysSoAndAnUploadedOneOpensItsVideo() throws Exception {
        clip("uploaded", "https://cdn.fleet.example/vt/dvr-1.mp4", 10);
        clip("pending", null, 20);
        signInFromStart();
        click("Tracking");
        click("Running");
        click("KA01AB1234");
        assertTrue(screen(), waitFor("Locate"));
        clickMenu(R.id.vehicle_dvr_menu);
        // each clip's pill names its status, and its times say which is which
        assertTrue(screen(), waitFor("pending") && shows("uploaded") && shows("Requested:") && shows("Clip from:"));

        click("20 seconds");
        assertTrue(screen(), waitFor("Video pending"));
        assertTrue(top() instanceof VehicleDetailActivity);
        ShadowDialog.getLatestDialog().dismiss();

        click("10 seconds");
        assertTrue(screen(), waitUntil(() -> top() instanceof VtVideoActivity));
        Intent video = top().getIntent();
        assertEquals("https://cdn.fleet.example/vt/dvr-1.mp4", video.getStringExtra("video_url"));
        assertEquals("uploaded", video.getStringExtra("video_status"));
        assertTrue(shows("DVR - KA01AB1234"));

        // the player's full screen: the landscape player, without the app's bar
        click(R.id.f);
        assertTrue(screen(), waitUntil(() -> top() instanceof VideoPlayerLandscapeActivity));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, top().getPackageManager().getActivityInfo(top().getComponentName(), 0).screenOrientation);
        assertNull(((AppCompatActivity) top()).getSupportActionBar());
        assertEquals("https://cdn.fleet.example/vt/dvr-1.mp4", top().getIntent().getStringExtra("video_url"));
    }
}
