/*
 * Event-bus event for fleet uploads that passes a message and a card type to BaseEvent and exposes
 * the success and failure event names through static getters, with a Companion that forwards to
 * them.
 */
package fleet;

import com.ixlevio.common.eventbus.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FleetUploadEvent extends BaseEvent {
    public static final Companion Companion = new Companion(null);
    private static final String FAILURE_EVENT;
    public static final int MAX_RETRY_COUNT = 8;
    private static final String SUCCESS_EVENT;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getFailureEvent() {
            return FleetUploadEvent.getFailureEvent();
        }

        public final String getSuccessEvent() {
            return FleetUploadEvent.getSuccessEvent();
        }
    }

    static {
        SUCCESS_EVENT = "FLEET_UPLOAD_SUCCESS";
        FAILURE_EVENT = "FLEET_UPLOAD_FAILURE";
    }

    public FleetUploadEvent(String message, Object cardType) {
        super(message, cardType);
        // These checks run after the super call, so a null argument reaches BaseEvent before the
        // check throws.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(cardType, "cardType");
    }

    public static final String getFailureEvent() {
        return FAILURE_EVENT;
    }

    public static final String getSuccessEvent() {
        return SUCCESS_EVENT;
    }
}
