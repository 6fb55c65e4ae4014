/*
 * Static Dagger member-injection helper that stores a SupportTicketRepository in a FaqViewModel's
 * helpdeskSupportRepository field.
 */
package app.binding.setters;

import support.tickets.SupportTicketRepository;

public abstract class HasDateSetters implements dagger.MembersInjector {
  public static void setHasDateValue(FaqViewModel instance, SupportTicketRepository value) {
    instance.helpdeskSupportRepository = value;
  }
}
