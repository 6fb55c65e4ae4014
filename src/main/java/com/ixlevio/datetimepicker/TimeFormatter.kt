/*
 * Formats Joda DateTime values as date-time or time-only strings, using a 24-hour or 12-hour
 * pattern based on the device setting and the locale the application supplies.
 */
package com.ixlevio.datetimepicker

import android.content.Context
import android.text.format.DateFormat
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

open class TimeFormatter(
    val context: Context
) {
    /**
     * The application context must implement AppDetailsRequester, or this cast throws
     * ClassCastException.
     */
    val locale: Locale = (context.applicationContext as AppDetailsRequester).locale

    open fun printDateTime(dateTime: DateTime): String {
        return if (DateFormat.is24HourFormat(context)) {
            DateTimeFormat.forPattern("dd-MM-yyyy H:mm").withLocale(locale).print(dateTime)
        } else {
            DateTimeFormat.forPattern("dd-MM-yyyy  hh:mm a").withLocale(locale).print(dateTime)
        }
    }

    open fun printTime(dateTime: DateTime): String {
        // For example, 14:05 prints as "14:05" in 24-hour mode and as "2:05" followed by the
        // locale's PM marker otherwise.
        return if (DateFormat.is24HourFormat(context)) {
            DateTimeFormat.forPattern("H:mm").withLocale(locale).print(dateTime)
        } else {
            DateTimeFormat.forPattern("h:mm a").withLocale(locale).print(dateTime)
        }
    }
}
