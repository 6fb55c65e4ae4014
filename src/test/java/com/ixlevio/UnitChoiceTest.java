package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import com.ixlevio.user.profile.SelectUnitActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import prefs.PrefsManager;

/** Choosing the distance unit from the profile's "Distance unit" row, signed in as the seeded user (saved unit km). */
public class UnitChoiceTest extends UserWalk {
    @Test
    public void pickedUnitIsSavedAndAnUnsavedPickAsksBeforeLeaving() throws Exception {
        openFromMore("Profile");
        click("Distance unit");
        assertTrue(screen(), waitFor("Miles"));
        assertFalse(view(R.id.single_button).isEnabled());
        click("Miles");
        assertTrue(screen(), waitUntil(() -> view(R.id.single_button).isEnabled()));

        // leaving with the pick unsaved asks first
        top().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(top().isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        click("Save");
        assertTrue(screen(), waitUntil(() -> top() instanceof V3LandingNavigationActivity));
        assertEquals("Distance unit updated", toast());
        assertEquals("mi", PrefsManager.getInstance().getString("distance_unit", ""));
        assertEquals("mi", server.collection("users").get(0).get("distance_unit").getAsString());
    }
}
