/*
 * An event type built on BaseEvent, not a Throwable, that carries a non-null message. The
 * two-argument constructor also passes an extra object, and the one-argument constructor passes
 * fixed values in its place.
 */
package errors;

import com.ixlevio.common.eventbus.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppException extends BaseEvent {
    public static final int ERROR_CODE = 8;

    public static final Companion Companion = new Companion(null);

    public AppException(String str) {
        super(requireMessage(str), null, 2, null);
    }

    /**
     * The extra object is passed on unchecked and may be null.
     */
    public AppException(String str, Object obj) {
        super(requireMessage(str), obj);
    }

    // Checks the message before it is passed to the super constructor
    private static String requireMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        return str;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
