/*
 * Shows a Material date picker preselected at a given millisecond value, optionally restricted by
 * date validators, and reports the chosen day to a callback as epoch milliseconds. The picker's
 * selection is midnight UTC of the chosen day. onDateSelected reads that value as a UTC wall-clock
 * time and re-anchors the same wall-clock time in the user's zone from DateTimeUtils.
 * showDatePicker wires the chain picker, invokeListener, onDateSelected, callback.
 */
package app.util;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.TimeZone;

import java.util.ArrayList;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import styling.DatePickerStyles;

public final class DatePickerHelper {
    public static final DatePickerHelper INSTANCE = new DatePickerHelper();

    private DatePickerHelper() {
    }

    private static final Unit onDateSelected(Function1 positiveButtonClickListener, Long it) {
        long millis = it;
        DateTimeZone utc = DateTimeZone.UTC;
        // For example, midnight UTC becomes local midnight in the user's zone, so in a zone two
        // hours ahead of UTC the reported value is two hours earlier than the picker's.
        LocalDateTime dateTime = new LocalDateTime(millis, utc);
        positiveButtonClickListener.invoke(dateTime.toDateTime(DateTimeZone.forTimeZone(TimeZone.getTimeZone(DateTimeUtils.getUserTimeZoneId()))).getMillis());
        return Unit.INSTANCE;
    }

    private static final void invokeListener(Function1 positiveButtonClickListener, Object value) {
        positiveButtonClickListener.invoke(value);
    }

    public final void showDatePicker(FragmentManager fragmentManager, long selection, ArrayList selectedDates, Function1<? super Long, Unit> positiveButtonClickListener) {
        MaterialDatePicker.Builder datePicker = MaterialDatePicker.Builder.datePicker();
        datePicker.setSelection(selection);
        datePicker.setTheme(DatePickerStyles.PICKER_STYLE);
        // The validators are combined with allOf, so a day is enabled only when every one accepts
        // it; null leaves every day selectable.
        if (selectedDates != null) {
            CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
            ArrayList arr = new ArrayList();
            arr.addAll(selectedDates);
            constraintsBuilder.setValidator(CompositeDateValidator.allOf(arr));
            datePicker.setCalendarConstraints(constraintsBuilder.build());
        }

        MaterialDatePicker picker = datePicker.build();
        Function1 listener = (date) -> onDateSelected(positiveButtonClickListener, (Long)date);
        picker.addOnPositiveButtonClickListener((date) -> invokeListener(listener, date));
        picker.show(fragmentManager, picker.toString());
    }

}
