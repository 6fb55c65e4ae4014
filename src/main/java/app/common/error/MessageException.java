/*
 * Defines an event type, extending BaseEvent, that carries a required message and, through the
 * second constructor, an extra object; both constructors reject a null message.
 */
package app.common.error;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.ixlevio.common.eventbus.BaseEvent;

public final class MessageException extends BaseEvent {
    public static final Companion2 companion = new Companion2(null);
    public static final int $stable = 8;

    public static final class Companion2 {
        public Companion2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion2() {
        }
    }

    /**
     * Builds the event from the message alone, so the caller supplies no second object.
     */
    public MessageException(String message) {
        super(message, null, 2, null);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    /**
     * Hands the object to BaseEvent unchanged, next to the message.
     */
    public MessageException(String message, Object obj) {
        super(message, obj);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
