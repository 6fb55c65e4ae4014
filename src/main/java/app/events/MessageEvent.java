/*
 * Event that carries a message string and an arbitrary payload, both handed to BaseEvent; the
 * message then goes through Intrinsics.checkNotNullParameter. The Companion holds no state.
 */
package app.events;

import com.ixlevio.common.eventbus.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEvent extends BaseEvent {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SIZE = 8;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public MessageEvent(String message, Object payload) {
        super(message, payload);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
