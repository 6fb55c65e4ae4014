/*
 * Event that carries a message string and an arbitrary payload, both handed to BaseEvent; the
 * message then goes through n_2.j. The Companion holds no state.
 */
package app.events;

import Pe.n_2;

import com.ixlevio.common.eventbus.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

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
        n_2.j(message, "message");
    }
}
