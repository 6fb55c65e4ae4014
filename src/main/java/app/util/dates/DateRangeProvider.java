/*
 * Computes AlertSourceFilter windows as start and end millisecond pairs in the user's time zone,
 * which is looked up once at construction. Most getters read the current time when called, so
 * their windows move forward, while startOfToday and currentRange are fixed when the object is
 * built. Closed days end at 23:59, with seconds and millis left at zero from withTimeAtStartOfDay.
 */
package app.util.dates;

import app.callback.AlertSourceFilter;
import app.util.DateTimeUtils;

import java.util.TimeZone;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public final class DateRangeProvider {
    public static final Companion Companion;
    public static final int SIZE = 8;
    private static int MIN_LENGTH = 1;
    private static int DEFAULT_LENGTH = 60;
    private static int HALF_LENGTH = 30;
    private static int QUARTER_LENGTH = 15;
    private static int STEP = 5;
    private AlertSourceFilter currentRange;
    private final DateTime startOfToday;
    private final TimeZone timeZone;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Delegates to the static getDefaultLength, which returns DEFAULT_LENGTH, set to 60.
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
        // The zone goes into a final field, so every range from this object uses it.
        TimeZone timeZone = TimeZone.getTimeZone(DateTimeUtils.getUserTimeZoneId());
        this.timeZone = timeZone;
        // Midnight of the day four years and eleven months before construction. It stays fixed for
        // the object's lifetime and is where getTodaySoFar starts.
        DateTime startOfDay = DateTime.now(DateTimeZone.forTimeZone(timeZone)).minusYears(4).minusMonths(11).withTimeAtStartOfDay();
        Intrinsics.checkNotNullExpressionValue(startOfDay, "withTimeAtStartOfDay(...)");
        this.startOfToday = startOfDay;
        // The start is exactly one year before construction, and the end is
        // DateTimeUtils.endOfDayOffset of the current time with offset 0. There is no setter, so
        // this range never changes.
        this.currentRange = new AlertSourceFilter(DateTime.now(DateTimeZone.forTimeZone(timeZone)).minusYears(1).toDate().getTime(), DateTimeUtils.endOfDayOffset(DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate().getTime(), 0));
    }

    public static final int getDefaultLength() {
        return DEFAULT_LENGTH;
    }

    /**
     * Runs from the stored startOfToday to the current time, so the window grows with each call.
     */
    public final AlertSourceFilter getTodaySoFar() {
        DateTime now = DateTime.now(DateTimeZone.forTimeZone(this.timeZone));
        return new AlertSourceFilter(this.startOfToday.toDate().getTime(), now.toDate().getTime());
    }

    public final AlertSourceFilter getCurrentRange() {
        return this.currentRange;
    }

    public final AlertSourceFilter getTomorrowRange() {
        DateTime now = DateTime.now(DateTimeZone.forTimeZone(this.timeZone));
        // The start is one year before now, and the end is DateTimeUtils.endOfDayOffset of the
        // same now with offset -1.
        return new AlertSourceFilter(now.minusYears(1).toDate().getTime(), DateTimeUtils.endOfDayOffset(now.toDate().getTime(), -1));
    }

    public final AlertSourceFilter getLastSevenDays() {
        // Midnight six days ago through now covers today plus six earlier days. Called on a
        // Wednesday, it starts at the previous Thursday's midnight.
        return new AlertSourceFilter(DateTime.now(DateTimeZone.forTimeZone(this.timeZone)).minusDays(6).withTimeAtStartOfDay().toDate().getTime(), DateTime.now(DateTimeZone.forTimeZone(this.timeZone)).toDate().getTime());
    }

    public final AlertSourceFilter getThisWeek() {
        // Seven full days ending yesterday at 23:59, with today excluded. The start and the end
        // each call DateTime.now separately.
        return new AlertSourceFilter(DateTime.now(DateTimeZone.forTimeZone(this.timeZone)).minusDays(7).withTimeAtStartOfDay().toDate().getTime(), DateTime.now(DateTimeZone.forTimeZone(this.timeZone)).minusDays(1).withTimeAtStartOfDay().withHourOfDay(23).withMinuteOfHour(59).toDate().getTime());
    }

    public final AlertSourceFilter getThisMonthFirstHalf() {
        DateTime now = DateTime.now(DateTimeZone.forTimeZone(this.timeZone));
        // Two weeks plus one day back, at midnight, through yesterday at 23:59 gives fifteen whole
        // days.
        DateTime start = now.minusWeeks(2).minusDays(1).withTimeAtStartOfDay();
        DateTime end = now.minusDays(1).withTimeAtStartOfDay().withHourOfDay(23).withMinuteOfHour(59);
        return new AlertSourceFilter(start.toDate().getTime(), end.toDate().getTime());
    }

    public final AlertSourceFilter getThisMonthSecondHalf() {
        DateTime now = DateTime.now(DateTimeZone.forTimeZone(this.timeZone));
        DateTime end = now.minusDays(1).withTimeAtStartOfDay().withHourOfDay(23).withMinuteOfHour(59);
        // Thirty days back at midnight through yesterday at 23:59 gives thirty whole days, today
        // excluded.
        DateTime start = now.minusDays(30).withTimeAtStartOfDay();
        return new AlertSourceFilter(start.toDate().getTime(), end.toDate().getTime());
    }

    public final AlertSourceFilter getLastMonthFirstHalf() {
        DateTime now = DateTime.now(DateTimeZone.forTimeZone(this.timeZone));
        // minusWeeks(1) lands on the same day as minusDays(7), so this window spans the same seven
        // days as getThisWeek.
        DateTime start = now.minusWeeks(1).withTimeAtStartOfDay();
        DateTime end = now.minusDays(1).withTimeAtStartOfDay().withHourOfDay(23).withMinuteOfHour(59);
        return new AlertSourceFilter(start.toDate().getTime(), end.toDate().getTime());
    }

    public final AlertSourceFilter getLastMonthToDate() {
        DateTime now = DateTime.now(DateTimeZone.forTimeZone(this.timeZone));
        // A rolling one-hour window: at 15:30 the start is 14:30.
        DateTime start = now.minusHours(1);
        return new AlertSourceFilter(start.toDate().getTime(), now.toDate().getTime());
    }

    public final AlertSourceFilter getPreviousMonth() {
        // minusMonths(1) may clamp the day, for example day 31 in a 30-day month, but only the
        // month matters because both ends are replaced by its first and last days.
        LocalDate month = new LocalDate(DateTimeZone.forTimeZone(this.timeZone)).minusMonths(1);
        DateTime start = month.dayOfMonth().withMinimumValue().toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(this.timeZone));
        DateTime end = month.dayOfMonth().withMaximumValue().toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(this.timeZone)).withHourOfDay(23).withMinuteOfHour(59);
        return new AlertSourceFilter(start.toDate().getTime(), end.toDate().getTime());
    }

    public final AlertSourceFilter getDaysAgo(int days) {
        DateTime now = DateTime.now(DateTimeZone.forTimeZone(this.timeZone));
        // The argument is subtracted as hours: getDaysAgo(3) at 15:00 starts at 12:00, and a
        // negative value puts the start after now.
        DateTime start = now.minusHours(days);
        return new AlertSourceFilter(start.toDate().getTime(), now.toDate().getTime());
    }

    public final AlertSourceFilter getNextMonth() {
        // Going back one week and then taking the ISO dayOfWeek minimum and maximum gives Monday
        // 00:00 through Sunday 23:59 of the previous week.
        LocalDate month = new LocalDate(DateTimeZone.forTimeZone(this.timeZone)).minusWeeks(1);
        DateTime start = month.dayOfWeek().withMinimumValue().toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(this.timeZone));
        DateTime end = month.dayOfWeek().withMaximumValue().toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(this.timeZone)).withHourOfDay(23).withMinuteOfHour(59);
        return new AlertSourceFilter(start.toDate().getTime(), end.toDate().getTime());
    }

    public final DateTime getStartOfToday() {
        return this.startOfToday;
    }

    public final AlertSourceFilter getPreviousWeek() {
        // The first day of the current month at midnight through now.
        DateTime start = new LocalDate(DateTimeZone.forTimeZone(this.timeZone)).withDayOfMonth(1).toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(this.timeZone));
        DateTime now = DateTime.now(DateTimeZone.forTimeZone(this.timeZone));
        return new AlertSourceFilter(start.toDate().getTime(), now.toDate().getTime());
    }

    public final AlertSourceFilter getPreviousWeekToDate() {
        // Monday of the current ISO week at midnight through now.
        DateTime start = new LocalDate(DateTimeZone.forTimeZone(this.timeZone)).dayOfWeek().withMinimumValue().toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(this.timeZone));
        DateTime now = DateTime.now(DateTimeZone.forTimeZone(this.timeZone));
        return new AlertSourceFilter(start.toDate().getTime(), now.toDate().getTime());
    }

    public final AlertSourceFilter getTodayStart() {
        DateTime now = DateTime.now(DateTimeZone.forTimeZone(this.timeZone));
        // withTimeAtStartOfDay gives the first valid instant of the day, even where a
        // daylight-saving change skips midnight.
        DateTime start = now.withTimeAtStartOfDay();
        return new AlertSourceFilter(start.toDate().getTime(), now.toDate().getTime());
    }

    public final AlertSourceFilter getTodayFullDay() {
        // Yesterday from midnight to 23:59.
        DateTime day = DateTime.now(DateTimeZone.forTimeZone(this.timeZone)).minusDays(1).withTimeAtStartOfDay();
        DateTime end = day.withHourOfDay(23).withMinuteOfHour(59);
        return new AlertSourceFilter(day.toDate().getTime(), end.toDate().getTime());
    }
}
