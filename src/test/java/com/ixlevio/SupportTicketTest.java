package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.binding.setters.ReopenTicketViewModel;
import app.binding.setters.SupportTicketViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Helpdesk rules, signed in as the seeded user: a ticket with no description and a reopen of an open ticket are refused by the backend. */
@RunWith(RobolectricTestRunner.class)
public class SupportTicketTest extends TestBackend.SignedInOnce {
    @Test
    public void ticketWithoutDescriptionIsRefused() {
        int before = server.collection("tickets").size();
        SupportTicketViewModel viewModel = new SupportTicketViewModel();
        StartTest.waitFor(() -> true);

        viewModel.submitTicket(null, null, 1602, null, null, null);
        StartTest.waitFor(() -> viewModel.getSubmitStatus().getValue() != null);

        assertFalse(viewModel.getSubmitStatus().getValue());
        assertEquals(before, server.collection("tickets").size());
    }

    @Test
    public void openTicketIsNotReopened() {
        ReopenTicketViewModel reopen = new ReopenTicketViewModel();
        reopen.reopenTicket(501, "again");
        StartTest.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertNull(reopen.getReopenResult().getValue());
        assertEquals("open", server.collection("tickets").get(0).get("masked_status").getAsString());
    }
}
