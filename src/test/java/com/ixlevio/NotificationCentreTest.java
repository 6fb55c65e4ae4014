package com.ixlevio;

import static org.junit.Assert.assertTrue;

import app.notifications.NotificationHelper;
import com.ixlevio.reports.activity.SubReportActivity;
import org.junit.Test;
import prefs.PrefsManager;

/** The notification centre from the home's bell: listed, filtered by a pill, and a card opens its link. */
public class NotificationCentreTest extends UserWalk {
    @Test
    public void notificationsAreListedFilteredAndOpened() throws Exception {
        signInFromStart();
        long justNow = System.currentTimeMillis() / 1000 - 60;
        PrefsManager.getInstance().putLong("notification_count_timestamp", justNow - 2 * 86400);
        click(R.id.notification_icon);
        assertTrue(screen(), waitFor("KA05MN4321 subscription expires soon") && waitFor("Weekly report ready"));
        // Opening the centre marks what it lists as read: the unread count starts after it.
        assertTrue(NotificationHelper.getCountTimestamp() > justNow);

        // The Reports pill keeps the report notifications only.
        click("Reports");
        assertTrue(screen(), waitUntil(() -> !shows("KA05MN4321 subscription expires soon")));

        // The card opens the report its link names.
        click("Weekly report ready");
        assertTrue(screen(), top() instanceof SubReportActivity && waitFor("Movement report"));
    }
}
