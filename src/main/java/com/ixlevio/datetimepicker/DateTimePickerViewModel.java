package com.ixlevio.datetimepicker;

import android.content.res.Resources;
import android.os.Bundle;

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
 * The single date-time picker: the chosen date and time (defaultDate), kept between the minimum
 * and maximum it was opened with, in the time zone it was opened with.
 */
public class DateTimePickerViewModel extends ViewModel {
    public static final String KEY_DEFAULT_TIME_IN_MILLIS = "default_time_in_millis";
    public static final String KEY_TIME_ZONE = "time_zone";
    public static final String KEY_MIN_DATE_IN_MILLIS = "min_date_in_millis";
    public static final String KEY_MAX_DATE_IN_MILLIS = "max_date_in_millis";
    public static final String KEY_SHOW_TIME_PICKER = "show_time_picker";

    private final TimeFormatter timeFormatter;
    private final Resources resources;
    private DateTimeZone zone;
    private DateTime minDateTime;
    private DateTime maxDateTime;
    private final MutableLiveData<DateTime> defaultDate = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showTimePicker = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final ObservableField<String> dateTimeText = new ObservableField<>();

    public DateTimePickerViewModel(TimeFormatter timeFormatter, Resources resources, String userTimeZone) {
        this.timeFormatter = timeFormatter;
        this.resources = resources;
        this.zone = DateTimeZone.forTimeZone(TimeZone.getTimeZone(userTimeZone));
    }

    /** Reads the extras of newDateTimePickerIntent; a missing minimum is DEFAULT_MINIMUM_DATE, a missing maximum now. */
    public void handleArgs(Bundle bundle) {
        String timeZoneId = bundle.getString(KEY_TIME_ZONE);
        if (timeZoneId != null) {
            zone = DateTimeZone.forTimeZone(TimeZone.getTimeZone(timeZoneId));
        }
        Long min = longArg(bundle, KEY_MIN_DATE_IN_MILLIS);
        Long max = longArg(bundle, KEY_MAX_DATE_IN_MILLIS);
        Long date = longArg(bundle, KEY_DEFAULT_TIME_IN_MILLIS);
        minDateTime = new DateTime(min != null ? min : DateTimePickerActivity.DEFAULT_MINIMUM_DATE, zone);
        maxDateTime = max != null ? new DateTime(max, zone) : DateTime.now(zone);
        showTimePicker.setValue(bundle.getBoolean(KEY_SHOW_TIME_PICKER, false));
        setDate(date != null ? new DateTime(date, zone) : DateTime.now(zone));
    }

    static Long longArg(Bundle bundle, String key) {
        Object value = bundle.get(key);
        return value instanceof Long ? (Long) value : null;
    }

    /** The calendar's day keeps the chosen time of day; a day out of range shows the error instead. */
    public void updateSelectedDates(List<Date> dates) {
        DateTime current = defaultDate.getValue();
        if (dates.isEmpty() || current == null) {
            return;
        }
        LocalDate day = LocalDate.fromDateFields(dates.get(0));
        validateAndSetDateTime(defaultDate, current.withDate(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth()));
    }

    /** True when the time is within the minimum and maximum; else the error message says which bound it passed. */
    public boolean validateDateTime(DateTime dateTime) {
        if (dateTime.isBefore(minDateTime)) {
            errorMessage.setValue(resources.getString(R.string.time_less_error, timeFormatter.printDateTime(minDateTime)));
            return false;
        }
        if (dateTime.isAfter(maxDateTime)) {
            errorMessage.setValue(resources.getString(R.string.time_greater_error));
            return false;
        }
        return true;
    }

    public void validateAndSetDateTime(MutableLiveData<DateTime> target, DateTime dateTime) {
        if (!validateDateTime(dateTime)) {
            return;
        }
        if (target == defaultDate) {
            setDate(dateTime);
        } else {
            target.setValue(dateTime);
        }
    }

    private void setDate(DateTime dateTime) {
        defaultDate.setValue(dateTime);
        dateTimeText.set(Boolean.TRUE.equals(showTimePicker.getValue())
                ? timeFormatter.printDateTime(dateTime)
                : DateTimeFormat.forPattern("dd-MM-yyyy").withLocale(timeFormatter.getLocale()).print(dateTime));
    }

    public DateTime getMinDateTime() {
        return minDateTime;
    }

    public DateTime getMaxDateTime() {
        return maxDateTime;
    }

    public MutableLiveData<DateTime> getDefaultDate() {
        return defaultDate;
    }

    public MutableLiveData<Boolean> getShowTimePicker() {
        return showTimePicker;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public ObservableField<String> getDateTimeText() {
        return dateTimeText;
    }
}
