package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import accesscontrol.NavigationPermissionsManager;
import accesscontrol.VehiclePermission;
import app.api.UserApi;
import app.injection2.AppComponentHolder;
import app.user.sync.CacheManager;
import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel;
import com.ixlevio.splash.SplashActivity;
import com.ixlevio.user.login.model.Credentials;
import com.ixlevio.user.login.model.LoginResponseData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The signed-in start fetches the user's permissions; the app reads what it may show from them. */
@RunWith(RobolectricTestRunner.class)
public class AccessControlTest extends TestBackend.Started {
    @Test
    public void startLoadsThePermissionsThatDecideWhatIsShown() throws Exception {
        UserApi userApi = AppComponentHolder.getInstance().getCommonComponent().userApi();
        LoginResponseData login = userApi.emailLogin(new Credentials("asha@raologistics.example", "Fleet@123")).execute().body();
        CacheManager.Companion.saveUser(login.getDataBody().getUser(), false);

        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> NavigationPermissionsManager.Companion.getOrCreate().getNavigationTabsPermissions() != null
                && NavigationPermissionsManager.Companion.getGeofencePermissions() != null);

        NavigationTabsPermissionsModel tabs = NavigationPermissionsManager.Companion.getOrCreate().getNavigationTabsPermissions();
        assertEquals(Boolean.TRUE, tabs.getDashboard());
        assertFalse(tabs.getVahanTab());
        assertTrue(NavigationPermissionsManager.Companion.getGeofencePermissions().isWritable());
        assertTrue(NavigationPermissionsManager.Companion.getDriverPermissions().isAssignable());
    }

    @Test
    public void theShareBitAloneGrantsSharingAndTheTrackingBitDoesNot() {
        assertTrue(NavigationPermissionsManager.Companion.hasPermission(VehiclePermission.SHARE_PERMISSION, 256L));
        assertFalse(NavigationPermissionsManager.Companion.hasPermission(VehiclePermission.SHARE_PERMISSION, 8L));
    }
}
