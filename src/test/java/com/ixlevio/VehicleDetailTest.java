package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import org.junit.Test;

/** A vehicle's screen from the tracking list: its bar with the vehicle's actions, its live view's times, and a camera vehicle's live stream. */
public class VehicleDetailTest extends FleetWalk {
    @Test
    public void theLiveViewShowsTheVehiclesActionsTimesAndStream() throws Exception {
        // the camera vehicle's device reports now, so its live stream can be watched
        server.moveVehicle(101L, 12.9716, 77.5946, 42, 90);
        openVehicle("Running", "KA01AB1234");
        // today's running and stoppage times (11400 s and 3900 s) and how long it has been moving
        assertTrue(screen(), waitFor("3h 10m"));
        assertTrue(shows("1h 5m"));
        assertTrue(shows("Running time:") && shows("Stopped time:"));
        // the action row's passbook card carries its word (shown once the sheet has been opened)
        assertEquals("Passbook", ((TextView) ((ViewGroup) top().findViewById(R.id.passbook_card)).getChildAt(0)).getText().toString());
        String since = ((TextView) view(R.id.tv_since_time)).getText().toString();
        assertTrue(since, since.matches("since (\\d+ [a-z]+ ?)+"));

        Toolbar bar = top().findViewById(R.id.toolbar);
        assertTrue(bar.isShown());
        assertEquals("KA01AB1234", bar.getTitle().toString());
        assertTrue(waitUntil(() -> bar.getMenu().findItem(R.id.vehicle_mobilize_menu) != null));
        assertNotNull(bar.getMenu().findItem(R.id.vehicle_details_menu));
        assertNotNull(bar.getMenu().findItem(R.id.vehicle_dvr_menu));

        View stream = view(R.id.vt_live_stream_iv);
        assertTrue(waitUntil(stream::isEnabled));
        tap(stream);
        assertEquals("com.ixlevio.vt.liveStream.activity.VtLiveStreamActivity", top().getClass().getName());
        assertEquals(101L, top().getIntent().getLongExtra("vehicle_id", 0));
    }
}
