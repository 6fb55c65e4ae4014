package com.ixlevio.datetimepicker;

import java.util.Locale;

/**
 * What the date and time pickers ask of the application: the user's time zone id, the locale to
 * show dates in and whether the day cells take the other (wlp) styling.
 */
public interface AppDetailsRequester {
    String getUserTimezone();

    Locale getLocale();

    boolean isFpApp();
}
