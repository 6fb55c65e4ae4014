/*
 * Builds the label text for a selected date range, returning null when nothing is selected.
 */
package datefilter;

import app.callback.AlertSourceFilter;
import app.common.DateFormats;
import app.image.AppResourceIds;
import app.ui.extensions.ViewUtilsKt;
import app.util.DateTimeUtils;
import app.util.dates.DateRangeProvider;

import java.util.Arrays;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DateRangeFormatter {
    public static final DateRangeFormatter INSTANCE = new DateRangeFormatter();

    private DateRangeFormatter() {
    }

    public final String formatDateRange(AlertSourceFilter selection, DateRangeProvider dateTimeFilterManager) {
        Intrinsics.checkNotNullParameter(dateTimeFilterManager, "dateTimeFilterManager");
        if (selection == null) {
            return null;
        }
        // When the first param equals the provider's start-of-today millis, the fixed resource
        // string is returned instead of a formatted span.
        Long l = (Long) selection.getFirstParam();
        long startMillis = dateTimeFilterManager.getStartOfToday().getMillis();
        if (l == null || l.longValue() != startMillis) {
            // Fills four placeholders in order: start date with ordinal, start time upper-cased
            // for the locale, end date, then end time. Both times come from the same time-only
            // format applied to the raw millis.
            return String.format(ViewUtilsKt.getAppString(this, AppResourceIds.Gg), Arrays.copyOf(new Object[]{DateTimeUtils.formatDateWithOrdinal((Long) selection.getFirstParam()), ViewUtilsKt.toUpperCaseLocalized(DateFormats.INSTANCE.getTimeOnly().format(new Date(((Number) selection.getFirstParam()).longValue()))), DateTimeUtils.formatDateWithOrdinal((Long) selection.getSecondParam()), ViewUtilsKt.toUpperCaseLocalized(DateFormats.INSTANCE.getTimeOnly().format(new Date(((Number) selection.getSecondParam()).longValue())))}, 4));
        }
        return ViewUtilsKt.getAppString(this, AppResourceIds.Ph);
    }
}
