package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** A follow-up on an open ticket: a comment added from its detail in More → Help. */
public class TicketFollowUpTest extends HelpUserWalk {
    private List<String> commentBodies(int ticketId) {
        List<String> bodies = new ArrayList<>();
        for (JsonObject c : server.collection("ticket_comments")) {
            if (c.get("ticket_id").getAsInt() == ticketId) bodies.add(c.get("body").getAsString());
        }
        return bodies;
    }

    @Test
    public void aCommentIsAddedFromTheOpenTicketsDetail() throws Exception {
        signInFromStart();
        openMore("Help");
        click("T501");
        click("Add comment");
        LocoEditTextView input = (LocoEditTextView) view(R.id.comment_input);

        // more than 250 characters are cut to the first 250, with a toast
        input.setText("x".repeat(300));
        assertEquals(250, input.getText().length());
        waitUntil(() -> toast() != null);
        assertEquals("A comment can have at most 250 characters", toast());

        input.setText("Still not updating");
        click(R.id.send_iv);
        assertTrue(waitUntil(() -> commentBodies(501).equals(List.of("Still not updating"))));
        assertTrue(screen(), waitFor("Still not updating"));
        assertEquals("", input.getText());
    }
}
