package com.ixlevio;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.notifications.NotificationHelper;
import com.google.gson.JsonParser;
import com.ixlevio.reports.activity.SubReportActivity;
import org.junit.Test;
import prefs.PrefsManager;

/** The notification centre from the home's bell: listed, filtered by a pill, and a card opens its link. */
public class NotificationCentreTest extends UserWalk {
    @Test
    public void notificationsAreListedFilteredAndOpened() throws Exception {
        long justNow = System.currentTimeMillis() / 1000 - 60;
        // a notice of an hour ago, not read yet: the bell counts it
        server.collection("notifications").add(JsonParser.parseString("{\"id\": 1203, \"title\": \"KA01AB1234 overspeed\", \"description\": \"Above 80 km/h\", "
                + "\"deeplink\": \"https://app.fleet.example/home?screen=alerts\", \"kind\": \"alert\", \"ts\": " + (justNow - 3600) + "}").getAsJsonObject());
        PrefsManager.getInstance().putLong("notification_count_timestamp", justNow - 2 * 86400);
        signInFromStart();
        assertTrue(screen(), waitUntil(() -> view(R.id.tab_count_text) != null));
        click(R.id.notification_icon);
        assertTrue(screen(), waitFor("KA05MN4321 subscription expires soon") && waitFor("Weekly report ready"));
        // Opening the centre marks what it lists as read: the unread count starts after it.
        assertTrue(NotificationHelper.getCountTimestamp() > justNow);
        // back on the home, the bell counts again: nothing unread
        back();
        assertNull(screen(), view(R.id.tab_count_text));
        click(R.id.notification_icon);

        // The Reports pill keeps the report notifications only.
        click("Reports");
        assertTrue(screen(), waitUntil(() -> !shows("KA05MN4321 subscription expires soon")));

        // The card opens the report its link names.
        click("Weekly report ready");
        assertTrue(screen(), top() instanceof SubReportActivity && waitFor("Movement report"));
    }
}
