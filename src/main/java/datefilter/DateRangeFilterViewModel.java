/*
 * Turns an array of date-range codes into display entries for a filter picker. The constructor
 * asks the app component to inject the provider field, and getDateTimeFilterManager guards that
 * field before buildDateRanges uses it. Each recognised code becomes a DateRangeHolder with an id,
 * a localized label, a range taken from the provider at build time, and a fixed underscore-joined
 * name.
 */
package datefilter;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.image.AppResourceIds;
import app.injection2.AppComponentHolder;
import app.util.dates.DateRangeHolder;
import app.util.dates.DateRangeProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DateRangeFilterViewModel extends ViewModel {
  /**
   * Public so the injector can assign it; null until injection has run.
   */
  public DateRangeProvider dateTimeFilterManager;

  public DateRangeFilterViewModel() {
    // Injection happens during construction, so the provider is set before any caller can reach
    // buildDateRanges.
    AppComponentHolder.getInstance().getAppComponent().inject(this);
  }

  public final DateRangeProvider getDateTimeFilterManager() {
    DateRangeProvider dateRangeProvider = this.dateTimeFilterManager;
    if (dateRangeProvider != null) {
      return dateRangeProvider;
    }
    // An unset provider throws UninitializedPropertyAccessException here, so the return after it
    // is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("dateTimeFilterManager");
    return null;
  }

  public final List<DateRangeHolder> buildDateRanges(CharSequence[] dateRanges, Context context) {
    Intrinsics.checkNotNullParameter(dateRanges, "dateRanges");
    Intrinsics.checkNotNullParameter(context, "context");
    // Output order follows the input array. A repeated code yields a repeated entry, and an empty
    // array yields an empty list.
    List arrayList = new ArrayList();
    for (CharSequence value : dateRanges) {
      String string = value.toString();
      // Case labels are the String hash codes of the codes: "0" to "9" hash to 48 to 57, and "10"
      // hashes to 49*31+48 = 1567. The equals check in each case stops a different string with the
      // same hash from matching. Any unrecognised string matches no case and adds nothing.
      switch (string.hashCode()) {
        case 48:
          if (string.equals("0")) {
            // Fixed ranges pass null and 16 as the last two arguments, so only the provider range
            // is supplied; the provider is queried anew for every entry.
            arrayList.add(new DateRangeHolder(0, context.getString(AppResourceIds.A7), getDateTimeFilterManager().getLastMonthToDate(), "Last_1_Hour", null, 16, null));
            break;
          } else {
            break;
          }
        case 49:
          if (string.equals("1")) {
            arrayList.add(new DateRangeHolder(1, context.getString(AppResourceIds.oi), getDateTimeFilterManager().getTodayStart(), "Today", null, 16, null));
            break;
          } else {
            break;
          }
        case 50:
          if (string.equals("2")) {
            arrayList.add(new DateRangeHolder(2, context.getString(AppResourceIds.gk), getDateTimeFilterManager().getTodayFullDay(), "Yesterday", null, 16, null));
            break;
          } else {
            break;
          }
        case 51:
          if (string.equals("3")) {
            arrayList.add(new DateRangeHolder(3, context.getString(AppResourceIds.F7), getDateTimeFilterManager().getLastMonthFirstHalf(), "Last_7_Days", null, 16, null));
            break;
          } else {
            break;
          }
        case 52:
          if (string.equals("4")) {
            arrayList.add(new DateRangeHolder(4, context.getString(AppResourceIds.C7), getDateTimeFilterManager().getThisMonthSecondHalf(), "Last_30_Days", null, 16, null));
            break;
          } else {
            break;
          }
        case 53:
          if (string.equals("5")) {
            // Code "5" gets id Integer.MAX_VALUE rather than 5 and also carries the provider's
            // current range as a fifth value. Code "14" below takes the same id with the tomorrow
            // range, so ids alone cannot tell these two entries apart.
            arrayList.add(new DateRangeHolder(Integer.MAX_VALUE, context.getString(AppResourceIds.R1), getDateTimeFilterManager().getLastSevenDays(), "Custom_Date", getDateTimeFilterManager().getCurrentRange()));
            break;
          } else {
            break;
          }
        case 54:
          if (string.equals("6")) {
            arrayList.add(new DateRangeHolder(6, context.getString(AppResourceIds.z7), getDateTimeFilterManager().getThisMonthFirstHalf(), "Last_15_Days", null, 16, null));
            break;
          } else {
            break;
          }
        case 55:
          if (string.equals("7")) {
            arrayList.add(new DateRangeHolder(7, context.getString(AppResourceIds.M7), getDateTimeFilterManager().getPreviousMonth(), "Last_Month", null, 16, null));
            break;
          } else {
            break;
          }
        case 56:
          if (string.equals("8")) {
            arrayList.add(new DateRangeHolder(8, context.getString(AppResourceIds.Mh), getDateTimeFilterManager().getPreviousWeek(), "This_Month", null, 16, null));
            break;
          } else {
            break;
          }
        case 57:
          if (string.equals("9")) {
            arrayList.add(new DateRangeHolder(9, context.getString(AppResourceIds.Nh), getDateTimeFilterManager().getPreviousWeekToDate(), "This_Week", null, 16, null));
            break;
          } else {
            break;
          }
        case 1567:
          if (string.equals("10")) {
            arrayList.add(new DateRangeHolder(10, context.getString(AppResourceIds.S7), getDateTimeFilterManager().getNextMonth(), "Last_Week", null, 16, null));
            break;
          } else {
            break;
          }
        case 1568:
          if (string.equals("11")) {
            // getDaysAgo receives 6, 12, 24 and 48 for codes "11", "12", "15" and "16"
            // respectively.
            arrayList.add(new DateRangeHolder(11, context.getString(AppResourceIds.E7), getDateTimeFilterManager().getDaysAgo(6), "Last_6_Hours", null, 16, null));
            break;
          } else {
            break;
          }
        case 1569:
          if (string.equals("12")) {
            arrayList.add(new DateRangeHolder(12, context.getString(AppResourceIds.y7), getDateTimeFilterManager().getDaysAgo(12), "Last_12_Hours", null, 16, null));
            break;
          } else {
            break;
          }
        case 1570:
          if (string.equals("13")) {
            arrayList.add(new DateRangeHolder(13, context.getString(AppResourceIds.O), getDateTimeFilterManager().getTodaySoFar(), "All(From_start_to_till_date)", null, 16, null));
            break;
          } else {
            break;
          }
        case 1571:
          if (string.equals("14")) {
            arrayList.add(new DateRangeHolder(Integer.MAX_VALUE, context.getString(AppResourceIds.R1), getDateTimeFilterManager().getThisWeek(), "Custom_Time", getDateTimeFilterManager().getTomorrowRange()));
            break;
          } else {
            break;
          }
        case 1572:
          if (string.equals("15")) {
            arrayList.add(new DateRangeHolder(15, context.getString(AppResourceIds.B7), getDateTimeFilterManager().getDaysAgo(24), "Last_24_Hours", null, 16, null));
            break;
          } else {
            break;
          }
        case 1573:
          if (string.equals("16")) {
            arrayList.add(new DateRangeHolder(16, context.getString(AppResourceIds.D7), getDateTimeFilterManager().getDaysAgo(48), "Last_48_Hours", null, 16, null));
            break;
          } else {
            break;
          }
      }
    }
    return arrayList;
  }
}
