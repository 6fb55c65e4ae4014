/*
 * Supplies monotonic and wall-clock readings from the Android system clocks.
 */
package app.time;

import runtime.DefaultConstructorMarker;

import android.os.SystemClock;

import duration.Duration;
import duration.DurationKt;
import duration.DurationUnit;

public final class SystemTimeSource implements TimeSource {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    // Elapsed realtime, packed as an inline Duration value.
    @Override
    public long getMonotonicMicros() {
        Duration.Companion companion = Duration.Companion;
        // Milliseconds since boot, including deep sleep, are wrapped as a Duration, and its
        // encoded long value is what gets returned.
        return DurationKt.toDuration(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS);
    }

    @Override
    public long getWallClockMicros() {
        // Scales milliseconds to microseconds; for example, 1,500 ms gives 1,500,000.
        return System.currentTimeMillis() * 1000;
    }
}
