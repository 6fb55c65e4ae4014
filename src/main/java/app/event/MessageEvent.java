/*
 * Defines an event carrying a message string and an arbitrary data object, both handed to
 * BaseEvent.
 */
package app.event;

import com.ixlevio.common.eventbus.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEvent extends BaseEvent {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public static final int version = 8;

    public MessageEvent(String message, Object data) {
        super(message, data);
        // A null message throws here, after the superclass constructor has already received it.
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
