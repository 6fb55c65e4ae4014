package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import accesscontrol.NavigationPermissionsManager;
import app.drivers.ui2.DriversTabFragment;
import com.ixlevio.splash.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drivers tab: the backend's drivers listed, the chosen one's card, and the add button opening the driver form. */
@RunWith(RobolectricTestRunner.class)
public class DriversTabTest extends TestBackend.SignedIn {
    @Before
    public void startApp() throws Exception {
        // the signed-in start loads the permissions that decide whether the drivers are read
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> NavigationPermissionsManager.Companion.getDriverPermissions() != null);
    }

    @Test
    public void listsTheDriversAndShowsTheChosenOnesCard() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DriversTabFragment.newInstance("Drivers")).commitNow();

        RecyclerView list = home.findViewById(R.id.list_items);
        StartTest.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() == server.collection("drivers").size();
        });
        TextView first = list.getChildAt(0).findViewById(R.id.name_text);
        assertEquals("Ravi Kumar", first.getText().toString());

        list.getChildAt(1).findViewById(R.id.driver_layout).performClick();
        assertEquals("Selvam P", ((TextView) home.findViewById(R.id.driver_name)).getText().toString());
        assertEquals("TN0920170098765", ((TextView) home.findViewById(R.id.driver_license)).getText().toString());

        home.findViewById(R.id.fab_button).performClick();
        StartTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent form = shadowOf(home).getNextStartedActivity();
        assertEquals("com.ixlevio.dashboard.activity.DashboardActivity", form.getComponent().getClassName());
        assertEquals(true, form.hasExtra("driver_edit_fragment"));
    }
}
