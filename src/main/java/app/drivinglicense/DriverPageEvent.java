/*
 * Event for the event bus, used around the driving-licence screen. A message string names the
 * action and an optional payload object rides along with it. The controller posts it with
 * open_driver_page, save_driver or run_data_scrap_task, and it also subscribes to this event
 * itself.
 */
package app.drivinglicense;

import com.ixlevio.common.eventbus.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DriverPageEvent extends BaseEvent {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int STABLE = 8;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public DriverPageEvent(String str) {
        // The default-argument mask 2 tells BaseEvent to supply its own default for the second
        // parameter, the payload.
        super(str, (Object) null, 2, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(str, "message");
    }

    public DriverPageEvent(String str, Object obj) {
        super(str, obj);
        Intrinsics.checkNotNullParameter(str, "message");
        Intrinsics.checkNotNullParameter(obj, "object");
    }
}
