package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.landing.landingdashboard.VideoPlayerLandscapeActivity;
import org.junit.Test;

/**
 * From the alerts home, today's overspeed: its comments sheet, a comment added and its row laid out, and the
 * event's clip played full screen.
 */
public class AlertEventCommentsTest extends UserWalk {
    @Test
    public void anEventTakesACommentAndPlaysItsClip() throws Exception {
        // the overspeed with a clip, raised just now
        server.collection("alerts").stream().filter(a -> a.get("id").getAsLong() == 1101).findFirst().get()
                .addProperty("ts", System.currentTimeMillis() / 1000);
        openFromMore("Alerts");
        click("Date range");
        click("Today");
        click("Overspeed");
        click("92 km/h");

        assertTrue(screen(), waitFor("0 comments"));
        assertEquals("No comments yet", text(R.id.no_comments_tv));
        assertEquals("Send", text(R.id.send_iv));
        ((LocoEditTextView) view(R.id.comment_et)).setText("Driver warned");
        click("Send");
        assertTrue(screen(), waitFor("1 comment"));
        assertTrue(server.collection("alert_comments").stream().anyMatch(c -> c.get("commentable_id").getAsLong() == 1101
                && "Driver warned".equals(c.get("description").getAsString())));
        // The row: the author's initials, then the name, the text under it.
        View row = (View) find("Driver warned").getParent();
        View initials = row.findViewById(R.id.fourth_text);
        View author = row.findViewById(R.id.first_text);
        assertEquals("As", ((TextView) initials).getText().toString());
        assertEquals("Asha Rao", ((TextView) author).getText().toString());
        assertTrue(author.getLeft() >= initials.getRight());
        assertTrue(row.findViewById(R.id.second_text).getTop() >= author.getBottom());

        // The clip plays full screen, and comes back to the sheet.
        click(R.id.f);
        assertTrue(screen(), top() instanceof VideoPlayerLandscapeActivity);
        assertEquals("https://cdn.fleet.example/vt/1101.mp4", top().getIntent().getStringExtra("video_url"));
        click(R.id.f);
        assertTrue(screen(), top() instanceof AlertAndSubscriptionActivity);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
