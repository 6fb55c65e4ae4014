package app.binding.setters;

import support.tickets.SupportTicketRepository;

public abstract class ViewModelBindingSetters implements fe.b_2 {
  /**
   * Stores value in the repository field as given, without checking for null.
   */
  public static void setDisplayValue(TicketListViewModel instance, SupportTicketRepository value) {
    instance.repository = value;
  }
}
