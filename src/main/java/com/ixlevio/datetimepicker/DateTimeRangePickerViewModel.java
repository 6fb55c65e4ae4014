package com.ixlevio.datetimepicker;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlevio.R;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * The date-range picker: a start and an end between the minimum and maximum it was opened with,
 * at most maxDayRange days apart; the result carries both as epoch millis.
 */
public class DateTimeRangePickerViewModel extends ViewModel {
    public static final String KEY_DEFAULT_START_TIME_IN_MILLIS = "default_start_time_in_millis";
    public static final String KEY_DEFAULT_END_TIME_IN_MILLIS = "default_end_time_in_millis";
    public static final String KEY_TIME_ZONE = "time_zone";
    public static final String KEY_MIN_DATE_IN_MILLIS = "min_date_in_millis";
    public static final String KEY_MAX_DATE_IN_MILLIS = "max_date_in_millis";
    public static final String KEY_SHOW_TIME_PICKER = "show_time_picker";
    public static final String KEY_MAX_DAY_RANGE = "max_day_range";

    private final TimeFormatter timeFormatter;
    private final Resources resources;
    private TimeZone timeZone;
    private DateTimeZone zone;
    private DateTime minDateTime;
    private DateTime maxDateTime;
    private int maxDayRange = DateTimeRangePickerActivity.DEFAULT_DATE_RANGE_MAX_DAY_INTERVAL;
    private final ObservableField<DateTime> startDateTime = new ObservableField<>();
    private final ObservableField<DateTime> endDateTime = new ObservableField<>();
    private final ObservableField<String> startDateText = new ObservableField<>();
    private final ObservableField<String> startTimeText = new ObservableField<>();
    private final ObservableField<String> endDateText = new ObservableField<>();
    private final ObservableField<String> endTimeText = new ObservableField<>();
    private final ObservableField<Boolean> showTimePicker = new ObservableField<>(false);
    private final ObservableBoolean hasStartDate = new ObservableBoolean();
    private final ObservableBoolean hasEndDate = new ObservableBoolean();
    private final ObservableBoolean completable = new ObservableBoolean();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public DateTimeRangePickerViewModel(TimeFormatter timeFormatter, Resources resources, String userTimezone) {
        this.timeFormatter = timeFormatter;
        this.resources = resources;
        setTimeZone(TimeZone.getTimeZone(userTimezone));
    }

    private void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        this.zone = DateTimeZone.forTimeZone(timeZone);
    }

    /** Reads the extras of DateTimeRangePickerActivity.newIntent; absent defaults leave that end unset. */
    public void handleArgs(Bundle bundle) {
        String timeZoneId = bundle.getString(KEY_TIME_ZONE);
        if (timeZoneId != null) {
            setTimeZone(TimeZone.getTimeZone(timeZoneId));
        }
        minDateTime = new DateTime(bundle.getLong(KEY_MIN_DATE_IN_MILLIS, DateTimePickerActivity.DEFAULT_MINIMUM_DATE), zone);
        maxDateTime = bundle.containsKey(KEY_MAX_DATE_IN_MILLIS)
                ? new DateTime(bundle.getLong(KEY_MAX_DATE_IN_MILLIS), zone) : DateTime.now(zone);
        maxDayRange = bundle.getInt(KEY_MAX_DAY_RANGE, maxDayRange);
        showTimePicker.set(bundle.getBoolean(KEY_SHOW_TIME_PICKER, false));
        Long start = DateTimePickerViewModel.longArg(bundle, KEY_DEFAULT_START_TIME_IN_MILLIS);
        Long end = DateTimePickerViewModel.longArg(bundle, KEY_DEFAULT_END_TIME_IN_MILLIS);
        startDateTime.set(start != null ? new DateTime(start, zone) : null);
        endDateTime.set(end != null ? new DateTime(end, zone) : null);
        updateTexts();
    }

    /**
     * The calendar's selection, every day of the range: the first day from its start, the last to
     * its end (not past the maximum). One day alone is a start still waiting for its end.
     */
    public void updateSelectedDates(List<Date> dates) {
        if (dates.isEmpty()) {
            startDateTime.set(null);
            endDateTime.set(null);
        } else {
            DateTime start = LocalDate.fromDateFields(dates.get(0)).toDateTimeAtStartOfDay(zone);
            startDateTime.set(start.isBefore(minDateTime) ? minDateTime : start);
            if (dates.size() == 1) {
                endDateTime.set(null);
            } else {
                DateTime end = LocalDate.fromDateFields(dates.get(dates.size() - 1)).plusDays(1)
                        .toDateTimeAtStartOfDay(zone).minusMinutes(1);
                endDateTime.set(end.isAfter(maxDateTime) ? maxDateTime : end);
            }
        }
        updateTexts();
    }

    /** Sets the start or the end to the picked time when it stays in bounds and in order; else the error. */
    public void validateAndSetDateTime(ObservableField<DateTime> target, DateTime dateTime) {
        DateTime start = target == startDateTime ? dateTime : startDateTime.get();
        DateTime end = target == endDateTime ? dateTime : endDateTime.get();
        if (dateTime.isBefore(minDateTime) || dateTime.isAfter(maxDateTime)
                || (start != null && end != null && !start.isBefore(end))) {
            errorMessage.setValue(resources.getString(R.string.invalid_date_message));
            return;
        }
        target.set(dateTime);
        updateTexts();
    }

    /** The chosen range as the result, or null (with the error) while the end is not chosen. */
    public Intent createResultIntent() {
        DateTime start = startDateTime.get();
        DateTime end = endDateTime.get();
        if (start == null || end == null) {
            errorMessage.setValue(resources.getString(R.string.dateTimeRangePickerEndText));
            return null;
        }
        return new Intent()
                .putExtra(KEY_DEFAULT_START_TIME_IN_MILLIS, start.getMillis())
                .putExtra(KEY_DEFAULT_END_TIME_IN_MILLIS, end.getMillis());
    }

    private void updateTexts() {
        DateTime start = startDateTime.get();
        DateTime end = endDateTime.get();
        startDateText.set(start != null ? printDate(start) : null);
        startTimeText.set(start != null ? timeFormatter.printTime(start) : null);
        endDateText.set(end != null ? printDate(end) : null);
        endTimeText.set(end != null ? timeFormatter.printTime(end) : null);
        hasStartDate.set(start != null);
        hasEndDate.set(end != null);
        completable.set(start != null && end != null);
    }

    private String printDate(DateTime dateTime) {
        return DateTimeFormat.forPattern("dd MMM yyyy").withLocale(timeFormatter.getLocale()).print(dateTime);
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public DateTime getMinDateTime() {
        return minDateTime;
    }

    public DateTime getMaxDateTime() {
        return maxDateTime;
    }

    public int getMaxDayRange() {
        return maxDayRange;
    }

    public ObservableField<DateTime> getStartDateTime() {
        return startDateTime;
    }

    public ObservableField<DateTime> getEndDateTime() {
        return endDateTime;
    }

    public ObservableField<String> getStartDateText() {
        return startDateText;
    }

    public ObservableField<String> getStartTimeText() {
        return startTimeText;
    }

    public ObservableField<String> getEndDateText() {
        return endDateText;
    }

    public ObservableField<String> getEndTimeText() {
        return endTimeText;
    }

    public ObservableField<Boolean> getShowTimePicker() {
        return showTimePicker;
    }

    public ObservableBoolean getHasStartDate() {
        return hasStartDate;
    }

    public ObservableBoolean getHasEndDate() {
        return hasEndDate;
    }

    public ObservableBoolean isCompletable() {
        return completable;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }
}
