/*
 * Assigns the date range provider directly into the view model's public field, as member injection
 * for that view model.
 */
package datefilter;

import app.util.dates.DateRangeProvider;

import dagger.MembersInjector;

public abstract class DateRangeFilterInjector implements MembersInjector<DateRangeFilterViewModel> {
  public static void setFilterManager(
      DateRangeFilterViewModel instance, DateRangeProvider filterManager) {
    instance.dateTimeFilterManager = filterManager;
  }
}
