/*
 * Wraps a non-null message in a BaseEvent, passing only the message and leaving the base class's
 * other arguments at their defaults. Its companion has no members.
 */
package app.error;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.ixlevio.common.eventbus.BaseEvent;

public final class MessageException extends BaseEvent {
    public static final Companion Companion = new Companion(null);
    public static final int STABLE = 8;

    public MessageException(String message) {
        super(message, null, 2, null);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {}
    }
}
