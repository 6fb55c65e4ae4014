package app.exception;

import com.ixlevio.common.eventbus.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageException extends BaseEvent {
    public static final Companion Companion = new Companion(null);
    public static final int LENGTH = 8;

    /**
     * A null message fails the check. The 2 makes BaseEvent use its
     * default for the second argument, not the null passed here.
     */
    public MessageException(String message) {
        super(message, null, 2, null);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MessageException(String message, Object obj) {
        super(message, obj);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
