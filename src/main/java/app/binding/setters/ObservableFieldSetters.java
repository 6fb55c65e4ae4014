/*
 * Static Dagger member-injection helpers for SupportTicketViewModel: one assigns the
 * CoroutineDispatcher to its defaultDispatcher field and the other assigns the
 * SupportTicketRepository to its helpdeskSupportRepository field; the two assignments are
 * independent.
 */
package app.binding.setters;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.MembersInjector;
import support.tickets.SupportTicketRepository;

public abstract class ObservableFieldSetters implements MembersInjector {
  public static void setDetailSource(SupportTicketViewModel instance, CoroutineDispatcher source) {
    instance.defaultDispatcher = source;
  }

  public static void setDetailValue(SupportTicketViewModel instance, SupportTicketRepository value) {
    instance.helpdeskSupportRepository = value;
  }
}
