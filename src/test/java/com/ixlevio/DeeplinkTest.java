package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.ixlevio.common.activity.DeeplinkLandingActivity;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A link to the app opens the home with it, and the home opens the screen that the link's path names. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DeeplinkTest extends TestBackend.SignedIn {
    @Test
    public void aDashboardLinkOpensTheDashboard() {
        StartTest.openHome();
        Uri link = Uri.parse("https://app.fleet.example/dashboard?vehicle_id=101");
        Activity linkScreen = Robolectric.buildActivity(DeeplinkLandingActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        Intent landing = StartTest.waitForStart(linkScreen);
        assertEquals(V3LandingNavigationActivity.class.getName(), landing.getComponent().getClassName());

        V3LandingNavigationActivity home = Robolectric.buildActivity(V3LandingNavigationActivity.class, landing).setup().visible().get();
        Intent opened = StartTest.waitForStart(home);
        assertEquals(DashboardActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(link, opened.getData());
        assertTrue(opened.getBooleanExtra("DECODED_LINK", false));
    }
}
