package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import app.provider.ActivityNavigator;
import com.ixlevio.vehicle1.VehicleAssetActivity;
import com.ixlevio.vehicle1.eta.model.LocoPlace;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The ETA screen of a vehicle with no known location shows the server's reason and no ETA. */
@RunWith(RobolectricTestRunner.class)
public class VehicleEtaNoLocationTest extends TestBackend.SignedIn {
    @Test
    public void aVehicleWithNoKnownLocationGetsTheServersReason() {
        server.collection("vehicles").get(2).remove("location");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ActivityNavigator().setPlace(host, 103L, new LocoPlace("Marina Beach", 13.05, 80.28), null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        VehicleAssetActivity activity = Robolectric.buildActivity(VehicleAssetActivity.class, intent).setup().get();
        StartTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The vehicle has no known location", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TextView) activity.findViewById(R.id.tv_eta)).getText().length());
    }
}
