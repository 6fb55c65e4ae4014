package app.binding.setters;

import support.tickets.SupportTicketRepository;

public abstract class DateTimeRangePickerSetters implements fe.b_2 {
  /**
   * Stores value in helpdeskSupportRepository as given, without checking for null.
   */
  public static void setDateTimeValue(ReopenTicketViewModel instance, SupportTicketRepository value) {
    instance.helpdeskSupportRepository = value;
  }
}
