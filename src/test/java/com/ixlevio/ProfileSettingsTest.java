package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.injection2.AppComponentHolder;
import com.google.gson.JsonObject;
import com.ixlevio.user.data.UserPropertyActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user settings screen's pages the profile opens: the profile editor and the icon for all vehicles. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest extends TestBackend.SignedInOnce {
    private static UserPropertyActivity open(boolean editProfile) {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        if (editProfile) {
            AppComponentHolder.getInstance().getCommonComponent().activityNavigator().openEditProfile(profile);
        } else {
            AppComponentHolder.getInstance().getCommonComponent().activityNavigator().openSettings(profile);
        }
        Intent started = shadowOf(profile).getNextStartedActivity();
        return Robolectric.buildActivity(UserPropertyActivity.class, started).setup().get();
    }

    @Test
    public void anEditedNameIsSavedOnTheBackend() {
        UserPropertyActivity screen = open(true);
        EditText name = screen.findViewById(R.id.edit_profile_name);
        assertEquals("Asha Rao", name.getText().toString());

        name.setText("Asha R. Rao");
        screen.findViewById(R.id.edit_profile_save).performClick();
        PlaceSearchTest.await(screen::isFinishing);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha R. Rao", server.collection("users").get(0).get("name").getAsString());
    }

    @Test
    public void theChosenIconIsSetOnEveryVehicleAndAnUnsavedChoiceAsksFirst() {
        UserPropertyActivity screen = open(false);
        RecyclerView icons = screen.findViewById(R.id.select_icon_list);
        PlaceSearchTest.await(() -> icons.getChildCount() == server.collection("vehicle_icons").size());

        icons.getChildAt(2).performClick();
        screen.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have unsaved changes. Discard them?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertFalse(screen.isFinishing());
        ask.dismiss();

        screen.findViewById(R.id.select_icon_save).performClick();
        PlaceSearchTest.await(screen::isFinishing);
        for (JsonObject vehicle : server.collection("vehicles")) {
            assertEquals("bus", vehicle.getAsJsonObject("icon_details").get("icon_kind").getAsString());
        }
    }
}
