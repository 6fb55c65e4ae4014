/*
 * Gates analytics calls behind a process-wide flag and forwards them to the Firebase wrapper. The
 * flag is static and starts false, so nothing is sent until setEnabled(true) is called. logEvent
 * also drops any service other than FIREBASE. Event and user-property parameters travel as the
 * Bundle held inside an EventParams.
 */
package analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsLogger {

    public static final int MAX_ITEMS = 8;
    private static boolean enabled;
    public static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    private AnalyticsLogger() {
    }

    /**
     * Default-argument entry point: when the mask has bit value 2 set, the parameters are replaced
     * with null before delegating to logEvent.
     */
    public static /* synthetic */ void logEventDefault(AnalyticsLogger analyticsLogger, String str, EventParams eventParams, AnalyticsService analyticsService, int i, Object obj) {
        if ((i & 2) != 0) {
            eventParams = null;
        }
        analyticsLogger.logEvent(str, eventParams, analyticsService);
    }

    public final void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public enum AnalyticsService {
        FIREBASE;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public final void logEvent(String eventName, EventParams eventParams, AnalyticsService service) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(service, "service");
        if (enabled && service == AnalyticsService.FIREBASE) {
            // A null EventParams becomes a null Bundle, so the event is logged with no parameters.
            FirebaseAnalyticsWrapper.INSTANCE.logEvent(eventName, eventParams != null ? eventParams.getBundle() : null);
        }
    }

    public final void setUserProperties(EventParams userProps) {
        Intrinsics.checkNotNullParameter(userProps, "userProps");
        if (enabled) {
            FirebaseAnalyticsWrapper.INSTANCE.setUserProperties(userProps.getBundle());
        }
    }
}
