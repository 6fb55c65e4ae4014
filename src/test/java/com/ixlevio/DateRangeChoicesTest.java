package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.callback.AlertSourceFilter;
import app.util.DateTimeUtils;
import app.util.dates.DateRangeHolder;
import datefilter.DateRangeFilterViewModel;
import datefilter.DateRangeFormatter;

import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The date-range choices that the date-range picker lists: their codes, ranges and labels. */
@RunWith(RobolectricTestRunner.class)
public class DateRangeChoicesTest {
    @Test
    public void codesGiveRangesInTheUsersZone() {
        Context context = RuntimeEnvironment.getApplication();
        DateRangeFilterViewModel viewModel = new DateRangeFilterViewModel();
        List<DateRangeHolder> items = viewModel.buildDateRanges(new CharSequence[]{"2", "99", "13", "5"}, context);
        // unknown codes are skipped
        assertEquals(3, items.size());

        DateRangeHolder yesterday = items.get(0);
        assertEquals("Yesterday", yesterday.getTitle());
        DateTimeZone zone = DateTimeZone.forTimeZone(TimeZone.getTimeZone(DateTimeUtils.getUserTimeZoneId()));
        DateTime startOfYesterday = DateTime.now(zone).minusDays(1).withTimeAtStartOfDay();
        assertEquals(startOfYesterday.getMillis(), yesterday.getStart().getFirstParam());
        assertEquals(startOfYesterday.withHourOfDay(23).withMinuteOfHour(59).getMillis(), yesterday.getStart().getSecondParam());
        assertNull(yesterday.getEnd());

        // "All" runs from the provider's start, which the label names instead of giving dates
        AlertSourceFilter all = items.get(1).getStart();
        assertEquals("From start till date", DateRangeFormatter.INSTANCE.formatDateRange(all, viewModel.getDateTimeFilterManager()));
        assertNull(DateRangeFormatter.INSTANCE.formatDateRange(null, viewModel.getDateTimeFilterManager()));

        // the custom entry carries its bounds: a year back to the end of today
        DateRangeHolder custom = items.get(2);
        assertEquals("Custom_Date", custom.getLabel());
        assertEquals(Integer.MAX_VALUE, custom.getIndex());
        assertEquals(DateTime.now(zone).minusYears(1).getMillis(), (long) (Long) custom.getEnd().getFirstParam(), 60_000);
    }
}
