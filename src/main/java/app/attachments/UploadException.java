/*
 * Event that carries an upload failure message, passed as the first argument to BaseEvent.
 */
package app.attachments;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.ixlevio.common.eventbus.BaseEvent;

public final class UploadException extends BaseEvent {
    public static final Companion Companion = new Companion(null);
    public static final int STABILITY = 8;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public UploadException(String str) {
        super(str, null, 2, null);
        // The null check runs after super, so a null message is rejected only after BaseEvent's
        // constructor has already received it.
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
