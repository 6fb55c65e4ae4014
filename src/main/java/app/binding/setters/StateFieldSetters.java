/*
 * Static Dagger member-injection helper: assigns the given SupportTicketRepository to an
 * IssueTicketViewModel's helpdeskSupportRepository field.
 */
package app.binding.setters;

import dagger.MembersInjector;
import support.tickets.SupportTicketRepository;

public abstract class StateFieldSetters implements MembersInjector {
  public static void setStateValue(IssueTicketViewModel instance, SupportTicketRepository value) {
    instance.helpdeskSupportRepository = value;
  }
}
