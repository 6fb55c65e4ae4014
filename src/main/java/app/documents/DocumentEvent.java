/*
 * An event-bus event that carries only a message string. The constructor rejects a null message
 * and leaves BaseEvent's second argument at its default.
 */
package app.documents;

import com.ixlevio.common.eventbus.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentEvent extends BaseEvent {
    public static final int SIZE = 8;

    public static final Companion Companion = new Companion(null);

    public DocumentEvent(String message) {
        super(message, null, 2, null);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
