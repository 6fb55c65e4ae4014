/*
 * Event-bus message for login flows that carries a required string name plus an optional payload,
 * and rejects a null name at construction.
 */
package login;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.ixlevio.common.eventbus.BaseEvent;

public final class LoginEvent extends BaseEvent {

    public static final int MARGIN = 8;

    public static final Factory Factory = new Factory(null);

    public LoginEvent(String message) {
        // The 2 and the trailing null are Kotlin default-argument values that make the base class
        // use its default for the data argument.
        super(message, null, 2, null);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public LoginEvent(String message, Object data) {
        super(message, data);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    /**
     * Empty companion holder with no members; the marker constructor only delegates to the private
     * one.
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }
    }
}
