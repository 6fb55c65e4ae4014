/*
 * BaseEvent subclass carrying a message about app update state changes. The message is passed to
 * BaseEvent together with fixed extra arguments, and the null check on it runs only after that
 * super call.
 */
package app.update;

import com.ixlevio.common.eventbus.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateEvent extends BaseEvent {
    public static final int STABLE_SIZE = 8;
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Event representing app update state changes.
     *
     * @param message The event message.
     */
    public AppUpdateEvent(String message) {
        super(message, null, 2, null);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
