package com.ixlevio;

import alerts.comments.AlertCommentsFragment;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An alert link (its own class: the comments flow is shared by the process) opens the alert's events and the named event's comments. */
@RunWith(RobolectricTestRunner.class)
public class AlertLinkTest extends TestBackend.SignedIn {

    @Test
    public void anAlertLinkOpensItsEventsWithTheNamedEventsComments() {
        // The link's day starts an hour before the geofence entry of 3 days ago.
        long ts = System.currentTimeMillis() / 1000 - 3 * 86400 - 3600;
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.fleet.example/alert-subscriptions?alert_id=2&event_id=1102&alert_name=Geofence%20entry&timestamp=" + ts))
                .setClass(RuntimeEnvironment.getApplication(), AlertAndSubscriptionActivity.class);
        AlertAndSubscriptionActivity screen = Robolectric.buildActivity(AlertAndSubscriptionActivity.class, link).setup().get();
        Fragment events = screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0);
        StartTest.waitFor(() -> events.getChildFragmentManager().findFragmentByTag("alert_comments") != null);
        AlertCommentsFragment sheet = (AlertCommentsFragment) events.getChildFragmentManager().findFragmentByTag("alert_comments");
        AlertEventsTest.row(sheet.getView().findViewById(R.id.comments_rv), R.id.second_text, "Driver confirmed entry.");
    }

}
