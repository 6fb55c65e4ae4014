package app.binding.setters;

import support.tickets.SupportTicketRepository;

public abstract class ViewModelSetters implements fe.b_2 {
  /**
   * Stores value in helpdeskSupportRepository as given, without checking for null.
   */
  public static void setViewModelValue(TicketCommentsViewModel instance, SupportTicketRepository value) {
    instance.helpdeskSupportRepository = value;
  }
}
