/*
 * Event for alert list outcomes. The constants are message keys for failed filter loading, failed
 * list loading and received detail lists. An instance carries one message with optional data, and
 * both constructors reject a null message.
 */
package com.ixlevio.alertsAndSubscriptions.model;

import com.ixlevio.common.eventbus.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlertListEvents extends BaseEvent {
   public static final String ALERTS_FILTER_RECEIVE_FAILED = "alert_filters_received_failed";
   public static final String ALERTS_LIST_RECEIVE_FAILED = "alert_list_received_failed";
   public static final String ALERTS_DETAIL_LIST_RECEIVED = "alert_detail_list_received";
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public static final int $stable = 8;

   public AlertListEvents(String message) {
      // The mask 2 leaves the data argument to the base class default, so this form carries a
      // message only.
      super(message, (Object)null, 2, (DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(message, "message");
   }

   public AlertListEvents(String message, Object data) {
      super(message, data);
      Intrinsics.checkNotNullParameter(message, "message");
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
