package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.datetimepicker.DateTimePickerActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import vehicle.sharelocation.ShareLocationFragment;

/** Sharing a vehicle's live location, from the dialog the live view's share action opens: pick an expiry, get a link, share it. */
@RunWith(RobolectricTestRunner.class)
public class ShareLocationTest {

    @Test
    public void aLinkIsMadeForThePickedExpiryAndShared() throws Exception {
        BackendServer server = TestBackend.signedIn();
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            ShareLocationFragment dialog = ShareLocationFragment.Factory.newInstance(101L);
            dialog.show(host.getSupportFragmentManager(), "share_location_dialog_tag");
            ShadowLooper.idleMainLooper();

            // no expiry yet: nothing is asked of the server
            dialog.getBinding().submitButton.performClick();
            assertEquals(0, server.collection("share_links").size());

            dialog.getBinding().inputField.performClick();
            Intent pickerIntent = shadowOf(host).getNextStartedActivity();
            DateTimePickerActivity picker = Robolectric.buildActivity(DateTimePickerActivity.class, pickerIntent).setup().get();
            ((Toolbar) picker.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.dateTimeRangePickerDoneItem, 0);
            ShadowLooper.idleMainLooper();
            dialog.getBinding().submitButton.performClick();

            StartTest.waitFor(() -> dialog.getBinding().brandText.getText().length() > 0);
            List<JsonObject> links = server.collection("share_links");
            assertEquals(1, links.size());
            JsonObject link = links.get(0);
            assertEquals(101, link.get("vehicle_id").getAsLong());
            assertTrue(link.get("valid_upto").getAsLong() > System.currentTimeMillis() / 1000);
            String url = dialog.getBinding().brandText.getText().toString();
            assertTrue(url, url.endsWith("share/" + link.get("token").getAsString()));

            dialog.getBinding().includedHeader.secondaryButton.performClick();
            Intent chooser = shadowOf(host).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));
        } finally {
            server.stop();
        }
    }
}
