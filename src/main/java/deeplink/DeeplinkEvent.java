package deeplink;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.ixlevio.common.eventbus.BaseEvent;

/**
 * Event posted when a deeplink is handled.
 * It carries a message naming the kind of deeplink and an optional payload.
 */
public final class DeeplinkEvent extends BaseEvent {
    /**
     * Companion instance of the DeeplinkEvent class.
     */
    public static final Companion Companion = new Companion(null);

    public static final int VERSION = 8;

    /**
     * Constructor for the DeeplinkEvent class.
     *
     * @param str The primary message or event type.
     */
    public DeeplinkEvent(String str) {
        super(str, null, 2, null);
        Intrinsics.checkNotNullParameter(str, "message");
    }

    /**
     * Constructor for the DeeplinkEvent class with additional payload.
     *
     * @param str The primary message or event type.
     * @param obj The additional payload associated with the event.
     */
    public DeeplinkEvent(String str, Object obj) {
        super(str, obj);
        Intrinsics.checkNotNullParameter(str, "message");
    }

    /**
     * Companion class of the DeeplinkEvent class.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Constructor taking the default constructor marker.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
