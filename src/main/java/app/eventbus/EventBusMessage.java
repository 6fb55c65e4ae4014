package app.eventbus;

import com.ixlevio.common.eventbus.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Event Bus Message to send messages.
 */
public final class EventBusMessage extends BaseEvent {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    /**
     * create event bus message
     * default value of msg = ""
     */
    public EventBusMessage(String msg) {
        // A null msg is replaced by the empty string, so BaseEvent never receives a null message.
        super(msg == null ? "" : msg, null, 2, null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
