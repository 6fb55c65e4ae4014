package com.ixlevio;

import static org.junit.Assert.assertEquals;

import app.injection2.AppComponentHolder;
import app.storage.PrefsStore;
import dashboard.DashboardViewModel;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard's rules: when the verify-number prompt comes back. */
@RunWith(RobolectricTestRunner.class)
public class DashboardRulesTest {

    @Test
    public void verifyNumberPromptReturnsAfterSixHoursForAnUnverifiedPhone() {
        PrefsStore prefs = AppComponentHolder.getInstance().getCommonComponent().sharedPrefs().get();
        DashboardViewModel dashboard = new DashboardViewModel();
        long now = System.currentTimeMillis();

        prefs.putBoolean("is_phone_no_verified", false);
        prefs.putLong("last_timestamp_verify_number_dialog", now - TimeUnit.HOURS.toMillis(5));
        assertEquals(false, dashboard.shouldShowVerifyNumberDialog());

        prefs.putLong("last_timestamp_verify_number_dialog", now - TimeUnit.HOURS.toMillis(7));
        assertEquals(true, dashboard.shouldShowVerifyNumberDialog());

        dashboard.saveVerifyNumberTimestamp();
        assertEquals(false, dashboard.shouldShowVerifyNumberDialog());

        prefs.putLong("last_timestamp_verify_number_dialog", 0L);
        prefs.putBoolean("is_phone_no_verified", true);
        assertEquals(false, dashboard.shouldShowVerifyNumberDialog());
    }
}
