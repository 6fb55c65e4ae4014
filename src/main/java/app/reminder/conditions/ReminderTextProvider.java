/*
 * Turns maintenance reminder status codes and unit codes into localized labels, and statuses into
 * color ints. Each method resolves its code to an enum through a companion lookup and switches
 * over the result. INITIATED and UPCOMING share both a label and a color. A null lookup or a value
 * with no case gives an empty string, or the default color. Strings and colors are resolved
 * through the application instance rather than a view's context.
 */
package app.reminder.conditions;

import app.ui.extensions.ViewUtilsKt;

import kotlin.text.StringsKt;

import app.image.AppResourceIds;
import app.image.ColorRes;

import androidx.core.content.ContextCompat;

import app.ui.extensions.StringExtensionsKt;

import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.maintenanceReminders.models.ReminderConditionUnitEnum;
import com.ixlevio.maintenanceReminders.models.ReminderStatus;

/**
 * Maps maintenance reminder statuses and units to display labels and colors.
 */
public final class ReminderTextProvider {

    public static final ReminderTextProvider INSTANCE = new ReminderTextProvider();

    private ReminderTextProvider() {}

    /**
     * Maps ReminderStatus enum to display label.
     */
    public String getStatusLabelFromCode(int status) {
        // A null from fromStatus makes the method return an empty string.
        ReminderStatus reminderStatus = ReminderStatus.Companion.fromStatus(status);

        return (reminderStatus == null) ? "" : switch (reminderStatus) {
            case INITIATED, UPCOMING -> ViewUtilsKt.getAppString(this, AppResourceIds.reminderUpcoming);
            case OVERDUE -> ViewUtilsKt.getAppString(this, AppResourceIds.reminderOverdue);
            case COMPLETED -> ViewUtilsKt.getAppString(this, AppResourceIds.reminderCompleted);
            // Any status without a case of its own also gives an empty label.
            default -> "";
        };
    }

    /**
     * Returns status color based on ReminderStatus.
     */
    public int getStatusLabel(ReminderStatus status) {
        // Colors are resolved against the application context, so the current activity theme plays
        // no part.
        LocoApplication context = LocoApplication.Companion.getInstance();

        if (status == null) return ContextCompat.getColor(context, ColorRes.reminderDefault);
        return switch (status) {
            case INITIATED, UPCOMING -> ContextCompat.getColor(context, ColorRes.reminderUpcoming);
            case COMPLETED -> ContextCompat.getColor(context, ColorRes.reminderCompleted);
            case OVERDUE -> ContextCompat.getColor(context, ColorRes.reminderOverdue);
            default -> ContextCompat.getColor(context, ColorRes.reminderDefault);
        };
    }

    /**
     * Maps unit enum to display label.
     */
    public String getUnitLabel(int unit) {
        // A null from fromUnitEnum makes the method return an empty string.
        ReminderConditionUnitEnum reminderUnitEnum = ReminderConditionUnitEnum.Companion.fromUnitEnum(unit);

        return (reminderUnitEnum == null) ? "" : switch (reminderUnitEnum) {
            // Each unit string is trimmed before capitalizeFirst runs, so leading spaces in a
            // resource don't change which character it acts on.
            case KM -> StringExtensionsKt.capitalizeFirst(StringsKt.trim(ViewUtilsKt.getAppString(this, AppResourceIds.unitKm)).toString());
            case DAYS -> StringExtensionsKt.capitalizeFirst(StringsKt.trim(ViewUtilsKt.getAppString(this, AppResourceIds.unitDays)).toString());
            case HOURS -> StringExtensionsKt.capitalizeFirst(StringsKt.trim(ViewUtilsKt.getAppString(this, AppResourceIds.unitHours)).toString());
            case MILES -> StringExtensionsKt.capitalizeFirst(StringsKt.trim(ViewUtilsKt.getAppString(this, AppResourceIds.unitMiles)).toString());
            case WEEKS -> StringExtensionsKt.capitalizeFirst(StringsKt.trim(ViewUtilsKt.getAppString(this, AppResourceIds.unitWeeks)).toString());
            case MONTHS -> StringExtensionsKt.capitalizeFirst(StringsKt.trim(ViewUtilsKt.getAppString(this, AppResourceIds.unitMonths)).toString());
            case YEARS -> StringExtensionsKt.capitalizeFirst(StringsKt.trim(ViewUtilsKt.getAppString(this, AppResourceIds.unitYears)).toString());
            // Units without a case of their own give an empty label, as a null lookup does.
            default -> "";
        };
    }
}
