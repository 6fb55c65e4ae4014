/*
 * An event-bus message that carries an optional timestamp alongside the message text and data it
 * passes to BaseEvent. The timestamp stays 0 unless the three-argument constructor is used.
 */
package locationpicker;

import com.ixlevio.common.eventbus.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimedEventMessage extends BaseEvent {
    /**
     * The companion has no members, so DEFAULT holds no state.
     */
    public static final Companion DEFAULT = new Companion(null);
    public static final int $stable = 8;
    /**
     * Set only by the three-argument constructor and never changed afterwards, since there is no
     * setter.
     */
    private long timestamp;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public TimedEventMessage(String message) {
        super(message, null, 2, null);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public TimedEventMessage(String message, Object data) {
        super(message, data);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public TimedEventMessage(String message, long timestamp, Object data) {
        super(message, data);
        Intrinsics.checkNotNullParameter(message, "message");
        this.timestamp = timestamp;
    }
}
