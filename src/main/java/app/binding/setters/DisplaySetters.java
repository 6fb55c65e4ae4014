/*
 * Static Dagger member-injection helper: assigns the given SupportTicketRepository to a
 * HelpdeskViewModel's helpdeskSupportRepository field.
 */
package app.binding.setters;

import dagger.MembersInjector;
import support.tickets.SupportTicketRepository;

public abstract class DisplaySetters implements MembersInjector {
  public static void setSummaryValue(HelpdeskViewModel instance, SupportTicketRepository value) {
    instance.helpdeskSupportRepository = value;
  }
}
