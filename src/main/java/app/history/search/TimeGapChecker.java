/*
 * Singleton helper that checks whether the span from a start value to an end value, both nullable
 * Longs, passes a minute threshold.
 */
package app.history.search;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class TimeGapChecker {
    public static final TimeGapChecker INSTANCE = new TimeGapChecker();

    private TimeGapChecker() {
    }

    public final boolean isGapOverTenMinutes(Long startTime, Long endTime) {
        // A null on either side returns false. An end earlier than the start gives a negative
        // minute count, so that also returns false.
        if (startTime != null && endTime != null) {
            long longValue = endTime.longValue();
            long longValue2 = startTime.longValue();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            return timeUnit.toMinutes(new Date(timeUnit.toMicros(longValue)).getTime() - new Date(timeUnit.toMicros(longValue2)).getTime()) > 10;
        }
        return false;
    }
}
