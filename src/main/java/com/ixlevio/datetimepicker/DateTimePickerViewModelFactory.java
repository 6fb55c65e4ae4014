package com.ixlevio.datetimepicker;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the single date-time picker's view model with the formatter, resources and user time zone. */
public final class DateTimePickerViewModelFactory implements ViewModelProvider.Factory {
    private final TimeFormatter timeFormatter;
    private final Resources resources;
    private final String userTimeZone;

    public DateTimePickerViewModelFactory(TimeFormatter timeFormatter, Resources resources, String userTimeZone) {
        this.timeFormatter = timeFormatter;
        this.resources = resources;
        this.userTimeZone = userTimeZone;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DateTimePickerViewModel(timeFormatter, resources, userTimeZone);
    }
}
