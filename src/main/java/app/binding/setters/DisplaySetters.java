package app.binding.setters;

import support.tickets.SupportTicketRepository;

public abstract class DisplaySetters implements fe.b_2 {
  /**
   * Stores value in helpdeskRepository as given, without checking for null.
   */
  public static void setSummaryValue(HelpdeskViewModel instance, SupportTicketRepository value) {
    instance.helpdeskRepository = value;
  }
}
