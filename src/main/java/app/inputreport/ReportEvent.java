/*
 * Event for report screens carrying a required message and a payload. The payload is not
 * null-checked here, unlike in DriverPageEvent.
 */
package app.inputreport;

import com.ixlevio.common.eventbus.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReportEvent extends BaseEvent {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int STABLE = 8;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ReportEvent(String str, Object obj) {
        super(str, obj);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
