/*
 * Static Dagger member-injection helper: assigns the given SupportTicketRepository to a
 * TicketListViewModel's helpdeskSupportRepository field.
 */
package app.binding.setters;

import dagger.MembersInjector;
import support.tickets.SupportTicketRepository;

public abstract class ViewModelBindingSetters implements MembersInjector {
  public static void setDisplayValue(TicketListViewModel instance, SupportTicketRepository value) {
    instance.helpdeskSupportRepository = value;
  }
}
