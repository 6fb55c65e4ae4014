/*
 * Event posted when a movement row is tapped, carrying a message string and the selected record as
 * its data.
 */
package app.reports.movement;

import com.ixlevio.common.eventbus.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MovementSelectedEvent extends BaseEvent {
   public static final MovementSelectedEvent.Companion Companion = new MovementSelectedEvent.Companion((DefaultConstructorMarker)null);
   public static final int eventCode;

   static {
      // The code is fixed at 8 in the static initialiser, and the Companion holds no members
      // beyond its constructors.
      eventCode = 8;
   }

   public MovementSelectedEvent(String message, Object data) {
      super(message, data);
      Intrinsics.checkNotNullParameter(message, "message");
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
