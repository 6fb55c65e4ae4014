/*
 * Callback for progress together with a ticket count, for a received SupportTicket, and for
 * looking up text by id.
 */
package app.support;

import com.ixlevio.helpdesk.models.SupportTicket;

public interface TicketCallback {

    void updateProgress(Float progress, Integer tickets);

    void handleTicket(SupportTicket ticket);

    String translate(String id);

}
