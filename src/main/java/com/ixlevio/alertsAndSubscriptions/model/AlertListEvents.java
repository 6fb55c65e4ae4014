package com.ixlevio.alertsAndSubscriptions.model;

import Pe.g_2;
import Pe.n_2;

import com.ixlevio.common.eventbus.BaseEvent;

public final class AlertListEvents extends BaseEvent {
   /**
    * The string values, not the constant names, are what an event carries as its message.
    */
   public static final String ALERTS_FILTER_RECEIVE_FAILED = "alert_filters_received_failed";
   public static final String ALERTS_LIST_RECEIVE_FAILED = "alert_list_received_failed";
   public static final String ALERTS_DETAIL_LIST_RECEIVED = "alert_detail_list_received";
   public static final Companion Companion = new Companion((g_2)null);
   public static final int $stable = 8;

   public AlertListEvents(String message) {
      n_2.j(message, "message");
      // The single-argument form passes null as data.
      super(message, (Object)null, 2, (g_2)null);
   }

   public AlertListEvents(String message, Object data) {
      n_2.j(message, "message");
      super(message, data);
   }

   public static final class Companion {
      public Companion(g_2 marker) {
         this();
      }

      private Companion() {
      }
   }
}
