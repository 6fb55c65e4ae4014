package app.common;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

import java.text.SimpleDateFormat;

import app.util.DateTimeUtils;
import app.util.LocaleHelper;

/**
 * Date-time formats shared across the app.
 *
 * All formats are created with the app's locale (via LocaleHelper) and the user's time zone (via DateTimeUtils).
 */
public final class DateFormats {

    public static final DateFormats INSTANCE = new DateFormats();

    private DateFormats() {}

    /** 12-hour time followed by the date, e.g. "09:30 AM, 24 Mar 2026". */
    public SimpleDateFormat getDateTime() { return createFormat("hh:mm a, dd MMM yyyy"); }
    /** The date and the 12-hour time two spaces apart, e.g. "24 Mar 2026  09:30 AM". */
    public SimpleDateFormat getDateTimeDoubleSpace() { return createFormat("dd MMM yyyy  hh:mm a"); }
    /**
     * This is the same pattern getDateTime uses, returned as plain text with no locale or zone
     * applied.
     */
    public String getDefaultPattern() { return DEFAULT_PATTERN; }


    /** Time with seconds followed by a dashed date, e.g. "09:30:00, 24-03-2026". */
    public SimpleDateFormat getTimeWithSeconds() {
        return createFormat("hh:mm:ss, dd-MM-yyyy");
    }

    /** ISO date, no time, e.g. "2026-03-24". */
    public SimpleDateFormat getIsoDate() {
        return createFormat("yyyy-MM-dd");
    }

    public SimpleDateFormat getDateMonthAbbrDash() {
        return createFormat("dd-MMM-yyyy");
    }

    /** Short date and 12-hour time, e.g. "24 Mar, 09:30 AM". */
    public SimpleDateFormat getDateTimeCompact() {
        return createFormat("dd MMM, hh:mm a");
    }

    /** The hour with AM/PM, e.g. "09 AM". */
    public SimpleDateFormat getHourAmPm() {
        return createFormat("hh a");
    }

    public SimpleDateFormat getLongDateTime() { return createFormat("dd MMM yyyy, hh:mm a"); }

    public SimpleDateFormat getTimeOnly() {
        return createFormat("hh:mm a");
    }

    public SimpleDateFormat getTimeDayDate() {
        return createFormat("hh:mm a, EEEE, dd MMM yyyy");
    }

    /** getDateTime the other way round: the date, then the 12-hour time, e.g. "24 Mar 2026, 09:30 AM". */
    public SimpleDateFormat getDateTimeReversed() {
        return createFormat("dd MMM yyyy, hh:mm a");
    }

    public SimpleDateFormat getDateCommaTime() {
        return createFormat("dd MMM yyyy, hh:mm a");
    }

    /** The date alone, e.g. "24 Mar 2026". */
    public SimpleDateFormat getLongDate() {
        return createFormat("dd MMM yyyy");
    }

    public SimpleDateFormat getFullMonthDate() {
        // A single d leaves the day unpadded, so the fifth prints "5", not "05".
        return createFormat("d MMMM yyyy");
    }

    public SimpleDateFormat getFullMonthDateTime() {
        return createFormat("dd MMMM yyyy, hh:mm a");
    }

    public SimpleDateFormat getDashDate() {
        return createFormat("dd-MM-yyyy");
    }

    public SimpleDateFormat getDateSpaceTime() {
        return createFormat("dd MMM yyyy hh:mm a");
    }

    public SimpleDateFormat getDateNewlineTime() {
        return createFormat("dd MMM yyyy\nhh:mm a");
    }

    public SimpleDateFormat getDashMonthDate() {
        return createFormat("dd-MMM-yyyy");
    }

    /**
     * HH is the 24-hour clock, 00 to 23, with no AM/PM marker.
     */
    public SimpleDateFormat get24HourTime() {
        return createFormat("HH:mm");
    }

    public SimpleDateFormat getDayMonth() {
        return createFormat("dd MMM");
    }

    public SimpleDateFormat getDateHour() {
        return createFormat("dd MMM yyyy hh a");
    }

    public SimpleDateFormat getDay() {
        return createFormat("dd");
    }

    public SimpleDateFormat getHour() {
        return createFormat("hh a");
    }

    public SimpleDateFormat getMonth() {
        return createFormat("MMM");
    }

    public SimpleDateFormat getDashDateTime() {
        // Two spaces separate date and time; keep them if this output is compared or parsed
        // elsewhere.
        return createFormat("dd-MM-yyyy  hh:mm a");
    }

    private static final String DEFAULT_PATTERN = "hh:mm a, dd MMM yyyy";

    // Creates a format with the app's locale and the user's time zone
    public SimpleDateFormat createFormat(String pattern) {
        // Each call builds a new instance because SimpleDateFormat is not thread-safe; callers
        // should not share one across threads. Locale and zone are read here, so a later change
        // only affects formats created afterwards.
        SimpleDateFormat fmt = new SimpleDateFormat(pattern, LocaleHelper.INSTANCE.getCurrentLocale());
        fmt.setTimeZone(TimeZone.getTimeZone(DateTimeUtils.getUserTimeZoneId()));
        return fmt;
    }
    /**
     * The input must match exactly, with milliseconds and an offset such as "T09:30:00.000+05:30"
     * or "Z"; anything else throws DateTimeParseException. The output keeps the parsed offset, not
     * the user's zone, and uses the default locale.
     */
    public String formatDateString(String dateString, String targetFormat) {
        // Parse using ISO standard input
        DateTimeFormatter parser = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        ZonedDateTime dateTime = ZonedDateTime.parse(dateString, parser);

        // Output format
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(targetFormat);

        return dateTime.format(formatter);
    }

    //order of the date time where date first and time second
    public SimpleDateFormat getSlashDate() {
        return createFormat("dd/MM/yyyy");
    }
    public SimpleDateFormat getSlashDateTime() {
        return createFormat("dd/MM/yyyy hh:mm a"); // 12-hour (AM/PM)
    }
    public SimpleDateFormat getSlashDateTimeComma() {
        return createFormat("dd/MM/yyyy, hh:mm a");
    }

    public SimpleDateFormat getSlashDateDefault() {
        return createFormat("dd/MM/yyyy");
    }

    public SimpleDateFormat getDayMonthYear() {
        return createFormat("dd MMM yyyy");
    }


}
