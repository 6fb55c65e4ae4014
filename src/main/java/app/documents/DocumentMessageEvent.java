/*
 * An event-bus event that carries a message and, optionally, a payload object. The one-argument
 * constructor leaves the payload at BaseEvent's default. The two-argument constructor passes the
 * given object on. Both reject a null message.
 */
package app.documents;

import com.ixlevio.common.eventbus.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentMessageEvent extends BaseEvent {

    public static final Companion Companion = new Companion(null);

    public static final int SIZE = 8;

    public DocumentMessageEvent(String message) {
        super(message, null, 2, null);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    /**
     * Only the message is null-checked here, so obj may be null.
     */
    public DocumentMessageEvent(String message, Object obj) {
        super(message, obj);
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
