package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.user.profile.SelectUnitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import prefs.PrefsManager;

/** Choosing the distance unit, signed in as the seeded user (saved unit km). */
@RunWith(RobolectricTestRunner.class)
public class UnitChoiceTest extends TestBackend.SignedIn {
    @Before
    public void startApp() throws Exception {
        PrefsManager.getInstance().putString("distance_unit", "km");
    }

    @Test
    public void pickedUnitIsSavedAndAnUnsavedPickAsksBeforeLeaving() {
        SelectUnitActivity screen = Robolectric.buildActivity(SelectUnitActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_units);
        StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View save = screen.findViewById(R.id.single_button);
        assertFalse(save.isEnabled());
        RadioButton miles = list.getChildAt(1).findViewById(R.id.timezone_button);
        assertEquals("Miles", miles.getText().toString());
        miles.performClick();
        StartTest.waitFor(save::isEnabled);

        // leaving with the pick unsaved asks first
        screen.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(screen.isFinishing());

        save.performClick();
        StartTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("Distance unit updated", ShadowToast.getTextOfLatestToast());
        assertEquals("mi", PrefsManager.getInstance().getString("distance_unit", ""));
        assertEquals("mi", server.collection("users").get(0).get("distance_unit").getAsString());
        assertEquals("com.ixlevio.newNavigation.landing.V3LandingNavigationActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
