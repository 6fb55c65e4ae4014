package app.util.dates;

import app.callback.AlertSourceFilter;
import app.util.DateTimeUtils;
import Kf.b_2;
import Pe.g_2;
import Pe.n_2;

import j$.util.DesugarTimeZone;

import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * Builds AlertSourceFilter ranges, start first and end second, in the user's time zone. The zone
 * is captured once in the constructor.
 */
public final class DateRangeProvider {
    public static final Companion Companion;
    public static final int SIZE = 8;
    /**
     * These lengths are non-final statics, so changing one affects every instance.
     */
    private static int MIN_LENGTH = 1;
    private static int DEFAULT_LENGTH = 60;
    private static int HALF_LENGTH = 30;
    private static int QUARTER_LENGTH = 15;
    private static int STEP = 5;
    private AlertSourceFilter currentRange;
    private final DateTime startOfToday;
    private final TimeZone timeZone;

    public static final class Companion {

        public Companion(g_2 marker) {
            this();
        }

        /**
         * Delegates to the static getter so Companion callers and static callers see the same
         * value.
         */
        public final int getDefaultLength() {
            return DateRangeProvider.getDefaultLength();
        }

        private Companion() {
        }
    }

    static {
        Companion = new Companion(null);
    }

    public DateRangeProvider() {
        // The zone id is resolved only here. A later change to the user's zone is not seen by this
        // instance.
        TimeZone timeZone = DesugarTimeZone.getTimeZone(DateTimeUtils.getUserTimeZoneId());
        this.timeZone = timeZone;
        // startOfToday is fixed at construction. An instance kept past midnight still returns the
        // earlier value from getTodaySoFar and getStartOfToday.
        DateTime startOfDay = DateTime.K(DateTimeZone.h(timeZone)).I(4).F(11).a0();
        n_2.i(startOfDay, "withTimeAtStartOfDay(...)");
        this.startOfToday = startOfDay;
        // currentRange is computed once, from three separate clock reads. It is never reassigned,
        // since no setter exists.
        this.currentRange = new AlertSourceFilter(DateTime.K(DateTimeZone.h(timeZone)).I(1).o().getTime(), DateTimeUtils.endOfDayOffset(DateTime.K(DateTimeZone.h(timeZone)).o().getTime(), 0));
    }

    public static final int getDefaultLength() {
        return DEFAULT_LENGTH;
    }

    public final AlertSourceFilter getTodaySoFar() {
        b_2 now = DateTime.K(DateTimeZone.h(this.timeZone));
        // The end is the current instant, so each call returns a longer range while the start
        // stays fixed.
        return new AlertSourceFilter(this.startOfToday.o().getTime(), now.o().getTime());
    }

    public final AlertSourceFilter getCurrentRange() {
        return this.currentRange;
    }

    public final AlertSourceFilter getTomorrowRange() {
        DateTime now = DateTime.K(DateTimeZone.h(this.timeZone));
        // Start and end both come from one now, so they share a single clock read.
        return new AlertSourceFilter(now.I(1).o().getTime(), DateTimeUtils.endOfDayOffset(now.o().getTime(), -1));
    }

    /**
     * Here and in getThisWeek, start and end read the clock separately. The two ends can therefore
     * differ by the time between the reads.
     */
    public final AlertSourceFilter getLastSevenDays() {
        return new AlertSourceFilter(DateTime.K(DateTimeZone.h(this.timeZone)).D(6).a0().o().getTime(), DateTime.K(DateTimeZone.h(this.timeZone)).o().getTime());
    }

    public final AlertSourceFilter getThisWeek() {
        return new AlertSourceFilter(DateTime.K(DateTimeZone.h(this.timeZone)).D(7).a0().o().getTime(), DateTime.K(DateTimeZone.h(this.timeZone)).D(1).a0().N(23).O(59).o().getTime());
    }

    public final AlertSourceFilter getThisMonthFirstHalf() {
        DateTime now = DateTime.K(DateTimeZone.h(this.timeZone));
        b_2 start = now.G(2).D(1).a0();
        b_2 end = now.D(1).a0().N(23).O(59);
        return new AlertSourceFilter(start.o().getTime(), end.o().getTime());
    }

    public final AlertSourceFilter getThisMonthSecondHalf() {
        DateTime now = DateTime.K(DateTimeZone.h(this.timeZone));
        b_2 end = now.D(1).a0().N(23).O(59);
        b_2 start = now.D(30).a0();
        return new AlertSourceFilter(start.o().getTime(), end.o().getTime());
    }

    public final AlertSourceFilter getLastMonthFirstHalf() {
        DateTime now = DateTime.K(DateTimeZone.h(this.timeZone));
        b_2 start = now.G(1).a0();
        b_2 end = now.D(1).a0().N(23).O(59);
        return new AlertSourceFilter(start.o().getTime(), end.o().getTime());
    }

    public final AlertSourceFilter getLastMonthToDate() {
        DateTime now = DateTime.K(DateTimeZone.h(this.timeZone));
        b_2 start = now.E(1);
        return new AlertSourceFilter(start.o().getTime(), now.o().getTime());
    }

    public final AlertSourceFilter getPreviousMonth() {
        // Month arithmetic runs on a LocalDate in the user's zone, then both ends are turned back
        // into times in that same zone.
        LocalDate month = new LocalDate(DateTimeZone.h(this.timeZone)).t(1);
        b_2 start = month.g().p().w(DateTimeZone.h(this.timeZone));
        b_2 end = month.g().o().w(DateTimeZone.h(this.timeZone)).N(23).O(59);
        return new AlertSourceFilter(start.o().getTime(), end.o().getTime());
    }

    /**
     * days is not range-checked. Zero, negative or very large values go straight to E.
     */
    public final AlertSourceFilter getDaysAgo(int days) {
        DateTime now = DateTime.K(DateTimeZone.h(this.timeZone));
        b_2 start = now.E(days);
        return new AlertSourceFilter(start.o().getTime(), now.o().getTime());
    }

    public final AlertSourceFilter getNextMonth() {
        LocalDate month = new LocalDate(DateTimeZone.h(this.timeZone)).u(1);
        b_2 start = month.h().p().w(DateTimeZone.h(this.timeZone));
        b_2 end = month.h().o().w(DateTimeZone.h(this.timeZone)).N(23).O(59);
        return new AlertSourceFilter(start.o().getTime(), end.o().getTime());
    }

    public final DateTime getStartOfToday() {
        return this.startOfToday;
    }

    public final AlertSourceFilter getPreviousWeek() {
        // The start comes from a LocalDate converted in the same zone, and the end is the current
        // instant.
        b_2 start = new LocalDate(DateTimeZone.h(this.timeZone)).x(1).w(DateTimeZone.h(this.timeZone));
        b_2 now = DateTime.K(DateTimeZone.h(this.timeZone));
        return new AlertSourceFilter(start.o().getTime(), now.o().getTime());
    }

    public final AlertSourceFilter getPreviousWeekToDate() {
        b_2 start = new LocalDate(DateTimeZone.h(this.timeZone)).h().p().w(DateTimeZone.h(this.timeZone));
        b_2 now = DateTime.K(DateTimeZone.h(this.timeZone));
        return new AlertSourceFilter(start.o().getTime(), now.o().getTime());
    }

    /**
     * Start and end come from the same now.
     */
    public final AlertSourceFilter getTodayStart() {
        DateTime now = DateTime.K(DateTimeZone.h(this.timeZone));
        b_2 start = now.a0();
        return new AlertSourceFilter(start.o().getTime(), now.o().getTime());
    }

    public final AlertSourceFilter getTodayFullDay() {
        DateTime day = DateTime.K(DateTimeZone.h(this.timeZone)).D(1).a0();
        b_2 end = day.N(23).O(59);
        return new AlertSourceFilter(day.o().getTime(), end.o().getTime());
    }
}
