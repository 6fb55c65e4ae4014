/*
 * Static Dagger member-injection helper that stores a SupportTicketRepository in a
 * FeedbackViewModel's helpdeskSupportRepository field.
 */
package app.binding.setters;

import support.tickets.SupportTicketRepository;

public abstract class TextFieldSetters implements dagger.MembersInjector {
  public static void setTextValue(FeedbackViewModel instance, SupportTicketRepository value) {
    instance.helpdeskSupportRepository = value;
  }
}
