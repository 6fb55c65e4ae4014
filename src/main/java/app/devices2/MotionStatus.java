/*
 * Pairs each motion status with an integer code and a lowercase string key. The Companion finds a
 * status by its string key, and the static helpers forward to it. Codes do not follow declaration
 * order, and ALL and SUBSCRIPTION_EXPIRED use negative codes.
 */
package app.devices2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MotionStatus {
    /**
     * Lookups match on the string key, so each key must stay unique. If two keys matched, the one
     * declared first would win.
     */
    ALL(-1, "all"),
    RUNNING(3, "running"),
    STOPPED(1, "stopped"),
    IDLING(10, "idling"),
    DEVICE_OFFLINE(6, "device_offline"),
    LOW_GPS_CONNECTIVITY(11, "low_gps_connectivity"),
    NO_DEVICE(0, "no_device"),
    SUBSCRIPTION_EXPIRED(-2, "subscription_expired");

    public static final Companion Companion = new Companion(null);

    /**
     * Returns the integer code for a string key, or null when no status matches. For example,
     * "idling" gives 10 but "IDLING" gives null, because matching is case-sensitive.
     */
    public static Integer getIntValueFor(String type) {
        return Companion.getIntValueFor(type);
    }

    public static boolean hasStatus(String type) {
        return Companion.hasStatus(type);
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int motionStatusIntValue;
    private final String motionStatusString;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans values() in declaration order. status is set to null once the index passes the
         * end, so a null result means no match; a null type also gives null.
         */
        public final Integer getIntValueFor(String type) {
            MotionStatus[] statuses = MotionStatus.values();
            int length = statuses.length;
            int i = 0;
            MotionStatus status;
            while (true) {
                if (i >= length) {
                    status = null;
                    break;
                }
                status = statuses[i];
                if (Intrinsics.areEqual(status.getMotionStatusString(), type)) {
                    break;
                }
                i++;
            }
            if (status != null) {
                return status.getMotionStatusIntValue();
            }
            return null;
        }

        /**
         * Runs the same scan as getIntValueFor but only reports whether a match exists. For
         * example, "running" gives true and "moving" gives false.
         */
        public final boolean hasStatus(String type) {
            MotionStatus[] statuses = MotionStatus.values();
            int length = statuses.length;
            int i = 0;
            MotionStatus status;
            while (true) {
                if (i >= length) {
                    status = null;
                    break;
                }
                status = statuses[i];
                if (Intrinsics.areEqual(status.getMotionStatusString(), type)) {
                    break;
                }
                i++;
            }
            return status != null;
        }
    }

    private MotionStatus(int motionStatusIntValue, String motionStatusString) {
        this.motionStatusIntValue = motionStatusIntValue;
        this.motionStatusString = motionStatusString;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getMotionStatusIntValue() {
        return this.motionStatusIntValue;
    }

    public final String getMotionStatusString() {
        return this.motionStatusString;
    }
}
