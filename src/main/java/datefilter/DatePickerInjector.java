/*
 * Static setter that assigns the date range provider straight into the fragment's field, in the
 * shape of a Dagger member injector.
 */
package datefilter;

import com.ixlevio.common.widget.date_time_picker.DatePickerFragment;

import app.util.dates.DateRangeProvider;

import dagger.MembersInjector;

public abstract class DatePickerInjector implements MembersInjector<DatePickerFragment> {
  public static void setFilterManager(DatePickerFragment instance, DateRangeProvider filterManager) {
    instance.dateTimeFilterManager = filterManager;
  }
}
