package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.ixlevio.user.data.UserPropertyActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The user settings screen's pages the profile opens: the profile editor (its Edit item) and the icon for all vehicles (its Vehicle icon row). */
public class ProfileSettingsTest extends UserWalk {
    @Test
    public void anEditedNameIsSavedAndTheChosenIconIsSetOnEveryVehicle() throws Exception {
        openFromMore("Profile");
        assertTrue(screen(), waitFor("Asha Rao"));
        clickMenu(R.id.edit);
        assertTrue(screen(), waitUntil(() -> view(R.id.edit_profile_name) != null));
        EditText name = (EditText) view(R.id.edit_profile_name);
        assertEquals("Asha Rao", name.getText().toString());
        name.setText("Asha R. Rao");
        click(R.id.edit_profile_save);
        assertTrue(screen(), waitUntil(() -> !(top() instanceof UserPropertyActivity)));
        assertEquals("Profile updated", toast());
        assertEquals("Asha R. Rao", server.collection("users").get(0).get("name").getAsString());

        // the icon for all vehicles: an unsaved choice asks before leaving
        click("Vehicle icon");
        assertTrue(screen(), waitUntil(() -> view(R.id.select_icon_list) != null
                && ((RecyclerView) view(R.id.select_icon_list)).getAdapter() != null
                && ((RecyclerView) view(R.id.select_icon_list)).getAdapter().getItemCount() == server.collection("vehicle_icons").size()));
        RecyclerView icons = (RecyclerView) view(R.id.select_icon_list);
        HomeTest.texts(icons);
        tap(icons.getChildAt(2));
        top().onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have unsaved changes. Discard them?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertFalse(top().isFinishing());
        ask.dismiss();

        click(R.id.select_icon_save);
        assertTrue(screen(), waitUntil(() -> !(top() instanceof UserPropertyActivity)));
        for (JsonObject vehicle : server.collection("vehicles")) {
            assertEquals("bus", vehicle.getAsJsonObject("icon_details").get("icon_kind").getAsString());
        }
    }
}
