/*
 * Event carrying an ETA result or failure over the EventBus. It is identified by a non-null
 * message string, and its data may be null or of any type, as EtaResponseCallback posts it.
 */
package app.vehicle.eta;

import com.ixlevio.common.eventbus.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EtaEventMessage extends BaseEvent {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_SIZE;

    static {
        MAX_SIZE = 8;
    }

    public EtaEventMessage(String message, Object data) {
        super(message, data);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
