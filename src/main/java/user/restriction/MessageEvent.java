/*
 * Event that carries a message string and an optional payload object, both handed to BaseEvent; a
 * null message makes the constructor throw from the Kotlin null check.
 */
package user.restriction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.ixlevio.common.eventbus.BaseEvent;

public final class MessageEvent extends BaseEvent {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int MAX_ITEMS = 8;

    public MessageEvent(String message, Object obj) {
        super(message, obj);
        // This check runs after super, so BaseEvent's constructor already receives a null message
        // before the exception is thrown.
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
