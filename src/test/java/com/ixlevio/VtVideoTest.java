package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.provider.ActivityNavigator;
import com.ixlevio.vt.activities.VtVideoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An alert's recorded video not yet uploaded shows its upload state (the uploaded one plays: VehicleHistoryTest). */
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
    public void videoNotYetUploadedShowsPending() {
        VtVideoActivity screen = open(1103);
        String pending = screen.getString(R.string.video_state_upload_pending);
        StartTest.waitFor(() -> pending.equals(((TextView) screen.findViewById(R.id.video_state_message)).getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_component).getVisibility());
    }
}
