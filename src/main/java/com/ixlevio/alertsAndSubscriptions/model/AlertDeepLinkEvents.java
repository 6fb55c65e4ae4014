/*
 * Event posted when an alert deep link arrives. It carries a message, for which
 * ALERT_DEEPLINK_RECEIVED is the defined constant, plus optional data. Both constructors reject a
 * null message.
 */
package com.ixlevio.alertsAndSubscriptions.model;

import com.ixlevio.common.eventbus.BaseEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlertDeepLinkEvents extends BaseEvent {
   public static final String ALERT_DEEPLINK_RECEIVED = "alert_deeplink_received";
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public static final int $stable = 8;

   public AlertDeepLinkEvents(String message) {
      // The mask 2 tells the base constructor to use its default for the second (data) argument
      // instead of the null passed here.
      super(message, (Object)null, 2, (DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(message, "message");
   }

   public AlertDeepLinkEvents(String message, Object data) {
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
