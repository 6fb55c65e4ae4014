package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.google.gson.JsonObject;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import org.junit.Test;

/** A resolved ticket's detail from More → Help: what the backend holds, its latest comment, and its reopening with a reason. */
public class TicketDetailTest extends HelpUserWalk {
    @Test
    public void resolvedTicketShowsItsDetailAndIsReopenedWithAReason() throws Exception {
        signInFromStart();
        openMore("Help");
        click("T502");
        assertTrue(screen(), waitFor("Wrong fuel readings"));
        assertEquals("Reports", valueOf("Category:"));
        assertEquals("KA01AB1234", valueOf("Vehicle number:"));
        assertTrue(shows("Recalibrated the fuel sensor on site."));

        // an empty reason is refused, naming the field
        click("Reopen");
        click("Reopen");
        TextView error = view(R.id.comment_input).findViewById(R.id.error_tv);
        assertEquals("Reason is required", error.getText().toString());
        ((LocoEditTextView) view(R.id.comment_input)).setText("Readings wrong again");
        click("Reopen");

        assertTrue(waitUntil(() -> "reopened".equals(server.collection("tickets").get(1).get("masked_status").getAsString())));
        JsonObject comment = server.collection("ticket_comments").get(server.collection("ticket_comments").size() - 1);
        assertEquals("Readings wrong again", comment.get("body").getAsString());
    }
}
