package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import app.injection6.VehicleManager;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;
import kotlinx.coroutines.Deferred;
import com.google.gson.JsonObject;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A vehicle's requested DVR clips, on its detail screen's DVR page: the list, and an uploaded clip opening its video. */
@RunWith(RobolectricTestRunner.class)
public class DvrListTest extends TestBackend.WithFleetOnce {
    private static void clip(String status, String url) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject clip = new JsonObject();
        clip.addProperty("truck_id", 101);
        clip.addProperty("start_time", now - 60);
        clip.addProperty("end_time", now - 50);
        clip.addProperty("duration", 10);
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
    public void clipsListAndAnUploadedOneOpensItsVideo() {
        clip("uploaded", "https://cdn.fleet.example/vt/dvr-1.mp4");
        clip("pending", null);
        // the home's list has read the vehicle's details (it has a camera) for the rows it shows
        VehicleManager.Companion.getInstance().scheduleExpiringVehicles(java.util.List.of(101L));
        StartTest.waitFor(() -> {
            Deferred<VehicleDataModel> read = VehicleManager.Companion.getInstance().getVehicleDataById(101L);
            StartTest.waitFor(read::isCompleted);
            return Boolean.TRUE.equals(read.getCompleted().isVtSupported());
        });
        VehicleDetailActivity activity = StartTest.openVehicle(101L);
        // the toolbar's DVR item shows the DVR page: today's clips
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        StartTest.waitFor(() -> toolbar.getMenu().findItem(R.id.vehicle_dvr_menu) != null);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.vehicle_dvr_menu, 0));
        StartTest.waitFor(() -> {
            androidx.fragment.app.Fragment dvr = activity.getSupportFragmentManager().findFragmentByTag("DVR");
            View page = dvr == null ? null : dvr.getView();
            RecyclerView list = page == null ? null : page.findViewById(R.id.recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("DVR").requireView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View uploaded = list.getChildAt(0);
        assertEquals("10 seconds", ((TextView) uploaded.findViewById(R.id.duration_text)).getText().toString());
        uploaded.performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ixlevio.vt.activities.VtVideoActivity", video.getComponent().getClassName());
        assertEquals("https://cdn.fleet.example/vt/dvr-1.mp4", video.getStringExtra("video_url"));
        assertEquals("uploaded", video.getStringExtra("video_status"));
        // a clip not uploaded yet opens no video
        list.getChildAt(1).performClick();
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().endsWith("VtVideoActivity"));
        }
    }
}
