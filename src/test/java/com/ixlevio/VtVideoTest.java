package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.provider.ActivityNavigator;
import com.ixlevio.landing.landingdashboard.VideoPlayerLandscapeActivity;
import com.ixlevio.vt.activities.VtVideoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import videoCache.VideoPlayerFragment;

/** An alert's recorded video, opened from its passbook row: the player when uploaded, the upload state otherwise. */
@RunWith(RobolectricTestRunner.class)
public class VtVideoTest extends TestBackend.SignedInOnce {
    private static VtVideoActivity open(int alertId) {
        Activity passbook = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.Companion.launchAlertDetails(alertId, "overspeed", passbook, "NH 44, Hosur", 1765870000L,
                "Overspeed", "Ravi", "9845012345", null, null);
        Intent intent = shadowOf(passbook).getNextStartedActivity();
        return Robolectric.buildActivity(VtVideoActivity.class, intent).setup().get();
    }

    @Test
    public void uploadedVideoPlays() {
        VtVideoActivity screen = open(1101);
        StartTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.videoFragmentContainer) != null);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.videoFragmentContainer) instanceof VideoPlayerFragment);
        assertEquals("Overspeed", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals("Driver: Ravi (9845012345)", ((TextView) screen.findViewById(R.id.description_tv)).getText().toString());
        assertEquals("NH 44, Hosur", ((TextView) screen.findViewById(R.id.start_location_text)).getText().toString());
        // no end location was given: its row is hidden
        assertEquals(View.GONE, screen.findViewById(R.id.end_location_views_group).getVisibility());

        // the player's full-screen button opens the landscape player with the clip; its tap hands the state back
        View player = screen.getSupportFragmentManager().findFragmentById(R.id.videoFragmentContainer).requireView();
        player.findViewById(R.id.f).performClick();
        Intent landscape = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("https://cdn.fleet.example/vt/1101.mp4", landscape.getStringExtra("video_url"));
        VideoPlayerLandscapeActivity full = Robolectric.buildActivity(VideoPlayerLandscapeActivity.class, landscape).setup().get();
        full.findViewById(R.id.f).performClick();
        assertTrue(full.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(full).getResultCode());
        assertEquals("https://cdn.fleet.example/vt/1101.mp4", shadowOf(full).getResultIntent().getStringExtra("video_url"));
    }

    @Test
    public void videoNotYetUploadedShowsPending() {
        VtVideoActivity screen = open(1103);
        String pending = screen.getString(R.string.video_state_upload_pending);
        StartTest.waitFor(() -> pending.equals(((TextView) screen.findViewById(R.id.video_state_message)).getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_component).getVisibility());
    }
}
