package app.image;

import com.ixlevio.R;

/** Resource ids read by the code under names, from the R that aapt makes. */
public final class PluralIds {
    public static int dtcFaults = R.plurals.dtc_faults;
    public static int years = R.plurals.years;
    public static int months = R.plurals.months;
    public static int weeks = R.plurals.weeks;
    public static int days = R.plurals.days;
    public static int hours = R.plurals.hours;
    public static int minutes = R.plurals.minutes;
    public static int seconds = R.plurals.seconds;
    public static int documentCount = R.plurals.document_count;
    public static int dvrDuration = R.plurals.dvr_duration;
}
