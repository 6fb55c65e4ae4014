package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import app.dvr.DvrSubmitViewModel;
import com.google.gson.JsonObject;
import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.datetimepicker.DateTimePickerActivity;
import com.ixlevio.vt.dvr.RequestDvrActivity;
import com.ixlevio.vt.model.VTLookupDataBottomSheetModel;
import injection.wiring.VtLookupManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Requesting a DVR clip for a vehicle: the form's checks, and the request the backend stores. */
@RunWith(RobolectricTestRunner.class)
public class DvrRequestTest extends TestBackend.SignedIn {
    @Test
    public void requestedClipIsStoredAfterTheFormIsFilled() {
        // The DVR list starts the video lookups before it opens the request screen for a vehicle.
        VtLookupManager.Companion.getInstance().startIfNeeded();
        StartTest.waitFor(() -> VtLookupManager.Companion.getInstance().isInitialised());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestDvrActivity.class).putExtra("vehicle_id", 101L);
        RequestDvrActivity activity = Robolectric.buildActivity(RequestDvrActivity.class, intent).setup().get();
        LocoDropDown resolution = activity.findViewById(R.id.resolution_field);
        assertEquals("Low", resolution.getText());

        // no time chosen yet: the date is flagged and nothing is sent
        View submit = ((com.ixlevio.common.newWidgets.LocoDualHorizontalButtons) activity.findViewById(R.id.buttons)).getPrimaryButton();
        submit.performClick();
        TextView error = activity.findViewById(R.id.error_text);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(0, server.collection("dvr_requests").size());

        activity.findViewById(R.id.date_field).performClick();
        Intent pickerIntent = shadowOf(activity).getNextStartedActivity();
        DateTimePickerActivity picker = Robolectric.buildActivity(DateTimePickerActivity.class, pickerIntent).setup().get();
        Toolbar toolbar = picker.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.dateTimeRangePickerDoneItem, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, error.getVisibility());
        assertFalse(((TextView) activity.findViewById(R.id.date_field)).getText().toString().isEmpty());

        // no video format yet: still nothing is sent
        submit.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertEquals(0, server.collection("dvr_requests").size());

        // The format sheet's rows draw a Compose separator, which can't be measured here yet (see README),
        // so the pick the sheet hands back is given to the screen's view model directly.
        new ViewModelProvider(activity).get(DvrSubmitViewModel.class).setSelectedVehicle(new VTLookupDataBottomSheetModel("MP4", "mp4"));
        submit.performClick();
        StartTest.waitFor(activity::isFinishing);
        assertEquals(-1, shadowOf(activity).getResultCode());
        List<JsonObject> stored = server.collection("dvr_requests");
        assertEquals(1, stored.size());
        JsonObject clip = stored.get(0);
        assertEquals(101, clip.get("truck_id").getAsLong());
        assertEquals("mp4", clip.get("format").getAsString());
        assertEquals("480p", clip.get("resolution").getAsString());
        assertEquals(30, clip.get("duration").getAsInt());
        assertEquals(clip.get("start_time").getAsLong() + 30, clip.get("end_time").getAsLong());
        assertTrue(clip.get("start_time").getAsLong() <= System.currentTimeMillis() / 1000);
    }
}
