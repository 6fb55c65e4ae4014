/*
 * Static helpers that turn epoch milliseconds and second or minute counts into display strings and
 * day boundaries. Many formatters and boundary methods read the user's time-zone ID from
 * PrefsManager through getUserTimeZoneId. In contrast, startOfDay, daysAgoStart, getNextDayMillis
 * and isBeforeTomorrow work in the device's default zone or in fixed 24-hour steps. Labels and
 * plural texts come from string resources, reached through LocoApplication.getInstance() or
 * through a Context or Resources passed in. Four formatters catch any exception and return a fixed
 * fallback text instead of throwing.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;
import android.util.Pair;

import app.common.DateFormats;
import app.image.AppResourceIds;
import app.image.PluralIds;

import com.ixlevio.common.application.LocoApplication;

import java.util.TimeZone;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import prefs.PrefsManager;

public abstract class DateTimeUtils {

    public static final long MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);

    /**
     * Splits a count of seconds, or of minutes when convertMinsToSeconds is true, into days,
     * hours, minutes and seconds. It joins the non-zero parts, each with a short label and a
     * trailing space. Both Boolean flags are unboxed, so null throws NullPointerException, and a
     * non-numeric duration throws NumberFormatException from Long.parseLong.
     */
    public static String formatDuration(String duration, Boolean convertMinsToSeconds, Boolean withSeconds) {
        long active_duration;
        if (convertMinsToSeconds) {
            active_duration = Long.parseLong(duration) * 60;
        } else {
            active_duration = Long.parseLong(duration);
        }
        long seconds = active_duration;
        long hours = seconds / 3600;
        long minutes;
        long days = 0;

        // Example: 3725 seconds gives hours 1. minutes first holds the 125 seconds left over, then
        // seconds becomes 125 % 60 = 5 and minutes 125 / 60 = 2. The text is the hour and minute
        // parts, plus 5 seconds when withSeconds is set.
        if (hours != 0) {
            // Days are split off only above 24 hours, so exactly 86400 seconds shows as 24 hours.
            // 90000 seconds gives days 1, no leftover, and hours 25 - 24 = 1.
            if (hours > 24) {
                days = hours / 24;
                minutes = (seconds - hours * 3600);
                hours = hours - (days * 24);
            } else {
                minutes = (seconds - hours * 3600);
            }
            seconds = minutes % 60;
            if (minutes != 0) minutes = minutes / 60;
        } else {
            // Under one hour, minutes are whole minutes and seconds keeps only the remainder. When
            // minutes is 0, seconds is already below 60.
            minutes = seconds / 60;
            if (minutes != 0) seconds = seconds % 60;
        }
        StringBuffer buffer = new StringBuffer();
        Context context = LocoApplication.getInstance();
        if (days != 0) {
            buffer.append(days);
            buffer.append(context.getString(AppResourceIds.day_short_label) + " ");
        }
        if (hours != 0) {
            buffer.append(hours);
            buffer.append(context.getString(AppResourceIds.hour_short_label) + " ");
        }
        if (minutes != 0) {
            buffer.append(minutes);
            buffer.append(context.getString(AppResourceIds.minute_short_label) + " ");
        }
        if (withSeconds) {
            if (seconds != 0) {
                buffer.append(seconds);
                buffer.append(context.getString(AppResourceIds.second_short_label) + " ");
            }
        } else {
            // Without withSeconds, seconds appear only when they are the sole non-zero part. For
            // example, 45 seconds gives 45 with the second label, but 125 seconds shows only 2
            // minutes.
            if (seconds != 0 && days == 0 && hours == 0 && minutes == 0) {
                buffer.append(seconds);
                buffer.append(context.getString(AppResourceIds.second_short_label) + " ");
            }
        }
        // Only a total of zero leaves the buffer empty. It then reads 0 with the minute label and,
        // unlike the other parts, has no trailing space.
        if (buffer.toString().isEmpty()) {
            buffer.append(0);
            buffer.append(context.getString(AppResourceIds.minute_short_label));
        }
        return buffer.toString();
    }

    /**
     * Treats its argument as seconds: h is whole hours and m is the whole minutes of the rest,
     * with leftover seconds dropped. 8100 gives (2, 15), and 8159 also gives (2, 15). The raw Pair
     * holds boxed Long values that callers cast back to long.
     */
    private static Pair splitHoursMinutes(Long minutes) {
        long h = minutes / 3600;
        long m = (minutes % 3600) / 60;
        return new Pair(h, m);
    }

    /**
     * Returns 0 when either bound is null. Otherwise returns the whole hours from start to end
     * after rounding the difference to the nearest minute.
     */
    public static int hoursBetween(Long startTimeInMillis, Long endTimeInMillis) {
        if (startTimeInMillis == null || endTimeInMillis == null) {
            return 0;
        }

            Date startDate = new Date(startTimeInMillis);
            Date endDate = new Date(endTimeInMillis);
            long timeDifference = endDate.getTime() - startDate.getTime();
            // Seconds past the last whole minute of the difference, e.g. 45 for 1 h 59 min 45 s. A
            // negative difference gives zero or less here, so it is never rounded.
            int remainingSeconds = (int)(TimeUnit.MILLISECONDS.toSeconds(timeDifference) - TimeUnit.MILLISECONDS.toMinutes(timeDifference) * 60);

            // Round up to the next minute past half a minute
            if (remainingSeconds > 30) {
            // Adding 30 s carries the minute over: 1 h 59 min 45 s becomes 2 h 0 min 15 s, so
            // toHours gives 2 instead of 1. A remainder of exactly 30 seconds is not rounded up.
            timeDifference += TimeUnit.SECONDS.toMillis(30);
            }
            long hours = TimeUnit.MILLISECONDS.toHours(timeDifference);

            return (int)hours;

    }

    /**
     * Adds a fixed 86,400,000 ms. The Calendar round trip returns that same instant, so a day here
     * is always exactly 24 hours, not a calendar day.
     */
    public static long getNextDayMillis(long dateInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis + 24 * 60 * 60 * 1000);
        Date date = calendar.getTime();
        return date.getTime();
    }

    /**
     * Formats in the user's zone with the full-month pattern from DateFormats. Any exception,
     * including the NullPointerException that a null timeStamp causes on unboxing, returns the
     * text 00:00.
     */
    public static String formatTime(Long timeStamp) {
        try {
            Date date = new Date(timeStamp);
            DateFormat dateFormat = DateFormats.INSTANCE.getFullMonthDate();
            // TimeZone.getTimeZone returns GMT for an ID it does not recognise.
            dateFormat.setTimeZone(TimeZone.getTimeZone(getUserTimeZoneId()));
            return dateFormat.format(date);
        } catch (Exception exception) {
            return "00:00";
        }
    }

    /**
     * Parses the string as epoch milliseconds and formats it as month name, day, year and 24-hour
     * time with seconds in the user's zone. A non-numeric string lands in the catch and gives
     * 00:00.
     */
    public static String formatDateLong(final String timeStamp) {
        try {
            long longTime = Long.parseLong(timeStamp);
            Date date = new Date(longTime);
            DateFormat dateFormat = DateFormats.INSTANCE.createFormat("MMMM d, yyyy HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone(getUserTimeZoneId()));
            return dateFormat.format(date);
        } catch (Exception exception) {
            return "00:00";
        }
    }

    /**
     * Returns the ISO date from DateFormats in the user's zone, or the input string unchanged when
     * it is not a number or formatting fails.
     */
    public static String formatTimestampString(final String timeStampString) {
        String newTimeStamp = timeStampString;
        try {
            long  longTime = Long.parseLong(timeStampString);
            Date date = new Date(longTime);
            DateFormat dateFormat = DateFormats.INSTANCE.getIsoDate();
            dateFormat.setTimeZone(TimeZone.getTimeZone(getUserTimeZoneId()));
            newTimeStamp = dateFormat.format(date);
        } catch (Exception exception) {
        }
        return newTimeStamp;
    }

    /**
     * Formats as 12-hour time with an AM/PM marker, then weekday, day, short month and year, all
     * in the user's zone. Returns 00:00 on any failure.
     */
    public static String formatDateTime(Long timeStamp) {
        try {
            Date date = new Date(timeStamp);
            DateFormat dateFormat = DateFormats.INSTANCE.createFormat("hh:mm aa, EEEE, d MMM yyyy");
            dateFormat.setTimeZone(TimeZone.getTimeZone(getUserTimeZoneId()));
            return dateFormat.format(date);
        } catch (Exception exception) {
            return "00:00";
        }
    }

    /**
     * Local midnight of the given instant in the device's default zone, taken from
     * Calendar.getInstance rather than the user's preferred zone.
     */
    public static long startOfDay(long when) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(when);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date date = calendar.getTime();
        return date.getTime();
    }

    /**
     * Midnight of the instant's day in the user's zone, then moved by offset calendar days. For a
     * negative offset, minusDays(|offset|) equals plusDays(offset). Joda day arithmetic keeps the
     * local time of day, so the result stays at local midnight across daylight-saving changes.
     */
    public static long startOfDayOffset(long when,int offset) {
        DateTime javaDateTime = new DateTime(when,DateTimeZone.forTimeZone(TimeZone.getTimeZone(getUserTimeZoneId())))
                .withHourOfDay(0)
                .withMinuteOfHour(0)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0);

        DateTime javaDateTimeOffset = offset<0?javaDateTime.minusDays(Math.abs(offset)):javaDateTime.plusDays(offset);
        return javaDateTimeOffset.toDate().getTime();
    }

    /**
     * Same as startOfDayOffset but at 23:59:59 of the day. Milliseconds are not reset, so the
     * millisecond part of when carries over.
     */
    public static long endOfDayOffset(long when, int offset) {
        DateTime javaDateTime = new DateTime(when, DateTimeZone.forTimeZone(TimeZone.getTimeZone(getUserTimeZoneId())))
                .withHourOfDay(23)
                .withMinuteOfHour(59)
                .withSecondOfMinute(59);

        DateTime javaDateTimeOffset = offset < 0 ? javaDateTime.minusDays(Math.abs(offset)) : javaDateTime.plusDays(offset);
        return javaDateTimeOffset.toDate().getTime();
    }

    /**
     * Returns fractional hours, e.g. 5,400,000 ms gives 1.5.
     */
    public static double millisToHours(long timeInMillis) {
        double hours = timeInMillis / (3600000.0);
        return hours;
    }

    /**
     * Start of the next day in the user's zone. withTimeAtStartOfDay gives the first valid instant
     * even on a day when the zone skips midnight.
     */
    public static Long startOfTomorrow() {
        DateTime javaDateTime = DateTime.now(DateTimeZone.forTimeZone(TimeZone.getTimeZone(getUserTimeZoneId()))).withTimeAtStartOfDay().plusDays(1);
        return javaDateTime.toDate().getTime();
    }

    /**
     * Uses count both as the plural quantity and as the format argument, then places that text
     * into the duration_part_format resource.
     */
    private static String pluralFormat(int pluralStringResource, int count, Context context) {
        return String.format(context.getResources().getString(AppResourceIds.duration_part_format), context.getResources().getQuantityString(pluralStringResource, count, count));
    }

    /**
     * Device-zone midnight of when, minus day whole 24-hour blocks; day 2 gives 172,800,000 ms
     * before that midnight. The 1000L literal keeps the product in long arithmetic.
     */
    public static long daysAgoStart(int day, long when) {
        long millis = DateTimeUtils.startOfDay(when);
        return new Date(millis - day * 1000L * 60 * 60 * 24).getTime();
    }

    /**
     * Sets 23:59:59 of the instant's day in the user's zone, then moves back by offset days. A
     * positive offset therefore goes into the past, the reverse sign of endOfDayOffset.
     */
    public static long endOfDayWithOffset(long when, int offset) {
        DateTime javaDate = new DateTime(when, DateTimeZone.forTimeZone(TimeZone.getTimeZone(getUserTimeZoneId())));

        return javaDate.withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59)
                .minusDays(offset).toDate().getTime();
    }

    public static String formatDateWithOrdinal(Long timeStamp) {
        Context context = LocoApplication.getInstance();

            DateTime javaDateTime = new DateTime(timeStamp, DateTimeZone.forTimeZone(TimeZone.getTimeZone(getUserTimeZoneId())));

            // The day comes from the user-zone local date. toDate places that date at midnight in
            // the default zone, so getDate returns the same day number.
            Date date= javaDateTime.toLocalDate().toDate();
            int dayInMonth= date.getDate();
            String result = "";
            if (dayInMonth < 1 || dayInMonth > 31)
                return result;
            String superscript = "";
            // Days 11 to 19 take the default suffix (11th, 12th, 13th). Otherwise the last digit
            // picks it: 21 takes one, 22 takes two, 23 takes three, 25 takes the default.
            if (!(dayInMonth >= 11 && dayInMonth <= 19)) {
                switch (dayInMonth % 10) {
                    case 1:
                        superscript = context.getString(AppResourceIds.ordinal_suffix_one);
                        break;
                    case 2:
                        superscript = context.getString(AppResourceIds.ordinal_suffix_two);
                        break;
                    case 3:
                        superscript = context.getString(AppResourceIds.ordinal_suffix_three);
                        break;
                    default:
                        superscript =context.getString( AppResourceIds.ordinal_suffix_default);
                        break;
                }
            } else {
                superscript = context.getString(AppResourceIds.ordinal_suffix_default);
            }
            String dayPrefix = dayInMonth + superscript;
            DateFormat dateFormat = DateFormats.INSTANCE.createFormat(" MMM yyyy");
            dateFormat.setTimeZone(TimeZone.getTimeZone(getUserTimeZoneId()));
            // The month and year come from the original timestamp formatted in the user's zone.
            // The pattern's leading space separates them from the day prefix.
            String dateStr = dateFormat.format(new Date(timeStamp));
            dateStr = dayPrefix + dateStr;
            return dateStr;
    }

    /**
     * Null gives a dash. Otherwise the minutes are turned into seconds for splitHoursMinutes and
     * joined with full labels through nested joined_pair_format calls. Example: 135 becomes 8100
     * s, giving h 2 and m 15; 120 yields only the hour part, and 45 only the minute part.
     */
    public static String formatMinutesText(Integer minutes, Context context) {
        if (minutes == null) {
            return "-";
        }
        Pair pair = DateTimeUtils.splitHoursMinutes((long)minutes * 60);
        long h = (long)pair.first;
        long m = (long)pair.second;
        if (h > 0) {
            if (m > 0) {
                return context.getString(AppResourceIds.joined_pair_format, Long.toString(h), context.getString(AppResourceIds.joined_pair_format, context.getString(AppResourceIds.hour_label), context.getString(AppResourceIds.joined_pair_format, Long.toString(m), context.getString(AppResourceIds.minute_label))));
            } else {
                return context.getString(AppResourceIds.joined_pair_format, Long.toString(h), context.getString(AppResourceIds.hour_label));
            }
        } else {
            return context.getString(AppResourceIds.joined_pair_format, Long.toString(m), context.getString(AppResourceIds.minute_label));
        }
    }

    /**
     * Same shape as formatMinutesText, but with short labels and value_unit_format. The argument
     * reaches splitHoursMinutes unscaled, which reads it as seconds, so 8100 gives 2 and 15.
     */
    public static String formatHoursMinutes(Long minutes, Resources resources) {
        if (minutes == null) {
            return "-";
        }
        Pair pair = DateTimeUtils.splitHoursMinutes(minutes);
        long h = (long)pair.first;
        long m = (long)pair.second;
        if (h > 0) {
            if (m > 0) {
                return resources.getString(AppResourceIds.value_unit_format, Long.toString(h), resources.getString(AppResourceIds.joined_pair_format, resources.getString(AppResourceIds.hour_short_label), resources.getString(AppResourceIds.value_unit_format, Long.toString(m), resources.getString(AppResourceIds.minute_short_label))));
            } else {
                return resources.getString(AppResourceIds.value_unit_format, Long.toString(h), resources.getString(AppResourceIds.hour_short_label));
            }
        } else {
            return resources.getString(AppResourceIds.value_unit_format, Long.toString(m), resources.getString(AppResourceIds.minute_short_label));
        }
    }

    /**
     * Reads the USER_TIMEZONE preference, defaulting to an empty string. Every user-zone method
     * here reads it again on each call.
     */
    public static String getUserTimeZoneId() {
        return PrefsManager.getInstance().getString("USER_TIMEZONE", "");
    }

    /**
     * Describes the absolute length of timeDiff from the largest unit to the smallest, appending
     * each unit whose remaining value is strictly greater than one unit. The text ends right after
     * the months, weeks, days or hours step adds a second unit, and always right after a minutes
     * part.
     */
    public static String formatElapsedTime(long timeDiff, Context context) {
        long millis = timeDiff;
        if (millis < 0) {
            millis = millis * -1;
        }
        StringBuilder text = new StringBuilder();
        boolean shown = false;
        // A month counts as four weeks and a year as twelve such months
        if (millis > DateUtils.WEEK_IN_MILLIS * 48) {
            text.append(DateTimeUtils.pluralFormat(PluralIds.years, (int)(millis / (DateUtils.WEEK_IN_MILLIS * 48)), context));
            millis = millis % (DateUtils.WEEK_IN_MILLIS * 48);
            shown = true;
        }

        if (millis > DateUtils.WEEK_IN_MILLIS * 4) {
            text.append(DateTimeUtils.pluralFormat(PluralIds.months, (int)(millis / (DateUtils.WEEK_IN_MILLIS * 4)), context));
            millis = millis % (DateUtils.WEEK_IN_MILLIS * 4);
            if (shown)
                return text.toString();
            shown = true;
        }

        if (millis > DateUtils.WEEK_IN_MILLIS) {
            text.append(DateTimeUtils.pluralFormat(PluralIds.weeks, (int)(millis / DateUtils.WEEK_IN_MILLIS), context));
            millis = millis % DateUtils.WEEK_IN_MILLIS;
            if (shown)
                return text.toString();
            shown = true;
        }

        if (millis > DateUtils.DAY_IN_MILLIS) {
            text.append(DateTimeUtils.pluralFormat(PluralIds.days, (int)(millis / DateUtils.DAY_IN_MILLIS), context));
            millis = millis % DateUtils.DAY_IN_MILLIS;
            if (shown)
                return text.toString();
            shown = true;
        }

        // Example: 90 minutes appends 1 hour, leaves 30 minutes with shown still false, and then
        // ends with 30 minutes.
        if (millis > DateUtils.HOUR_IN_MILLIS) {
            text.append(DateTimeUtils.pluralFormat(PluralIds.hours, (int)(millis / DateUtils.HOUR_IN_MILLIS), context));
            millis = millis % DateUtils.HOUR_IN_MILLIS;
            if (shown)
                return text.toString();
        }

        if (millis > DateUtils.MINUTE_IN_MILLIS) {
            text.append(DateTimeUtils.pluralFormat(PluralIds.minutes, (int)(millis / DateUtils.MINUTE_IN_MILLIS), context));
            return text.toString();
        }

        // At or below one second, including zero, the appended text is the plural for 1 second.
        if (millis > DateUtils.SECOND_IN_MILLIS) {
            text.append(DateTimeUtils.pluralFormat(PluralIds.seconds, (int)(millis / DateUtils.SECOND_IN_MILLIS), context));
        } else {
            text.append(DateTimeUtils.pluralFormat(PluralIds.seconds, 1, context));
        }
        return text.toString();
    }

    /**
     * True when the instant plus a fixed 24 hours is earlier than now, that is, when dateInMillis
     * lies more than a day in the past.
     */
    public static Boolean isBeforeTomorrow(long dateInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis + 24 * 60 * 60 * 1000);
        Date date = calendar.getTime();
        return date.getTime() < DateTime.now().getMillis();
    }


    /**
     * Rounds the difference to the nearest minute as hoursBetween does, then splits it into days,
     * hours and minutes. Zero parts stay as empty strings, and only days and hours are wrapped in
     * duration_part_format before all three fill days_hours_minutes_format. When all three are
     * zero, the result is the plural text for 1 minute.
     */
    public static String formatTimeSpan(Long startTimeInMillis, Long endTimeInMillis, Resources resources) {
        Date startTime = new Date(TimeUnit.MILLISECONDS.toMicros(startTimeInMillis));
        Date endTime = new Date(TimeUnit.MILLISECONDS.toMicros(endTimeInMillis));
        long timeDifference = endTime.getTime() - startTime.getTime();
        int remainingSeconds = (int)(TimeUnit.MILLISECONDS.toSeconds(timeDifference) - TimeUnit.MILLISECONDS.toMinutes(timeDifference) * 60);
        if (remainingSeconds > 30) {
            timeDifference += TimeUnit.SECONDS.toMillis(30);
        }
        int days = (int)TimeUnit.MILLISECONDS.toDays(timeDifference);
        // Hours and minutes are the remainders within the day and within the hour, so 1 day 3 h 5
        // min gives 1, 3 and 5.
        int hours = (int) (TimeUnit.MILLISECONDS.toHours(timeDifference) - (days)*24);
        int minutes = (int)(TimeUnit.MILLISECONDS.toMinutes(timeDifference) - TimeUnit.MILLISECONDS.toHours(timeDifference)*60);
        String daysText = "";
        String hoursText = "";
        String minutesText = "";

        if (days > 0) {
            daysText = String.format(resources.getString(AppResourceIds.duration_part_format), resources.getQuantityString(PluralIds.days, days, days));
        }
        if (hours > 0) {
            hoursText = String.format(resources.getString(AppResourceIds.duration_part_format), resources.getQuantityString(PluralIds.hours, hours, hours));
        }
        if (minutes > 0) {
            minutesText = (resources.getQuantityString(PluralIds.minutes, minutes, minutes));
        }

        if (daysText.isEmpty() && hoursText.isEmpty() && minutesText.isEmpty()) {
            return resources.getQuantityString(PluralIds.minutes, 1, 1);
        }
        return String.format(resources.getString(AppResourceIds.days_hours_minutes_format), daysText, hoursText, minutesText);
    }
}
