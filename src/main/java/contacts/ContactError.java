/*
 * An event, built on BaseEvent, that carries a non-null error message. The constructor passes only
 * the message, and every other argument to the super constructor is fixed.
 */
package contacts;

import com.ixlevio.common.eventbus.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContactError extends BaseEvent {
    public static final int ERROR_CODE = 8;

    public static final Companion Companion = new Companion(null);

    public ContactError(String message) {
        // The check is done inside the super call through requireMessage, because nothing may run
        // before the super constructor.
        super(requireMessage(message), null, 2, null);
    }

    // Checks the message before it is passed to the super constructor
    private static String requireMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        return str;
    }

    /**
     * Has no members beyond its constructors.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
