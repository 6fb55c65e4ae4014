package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.provider.ActivityNavigator;
import com.ixlevio.datetimepicker.DateTimePickerActivity;
import com.ixlevio.datetimepicker.DateTimePickerEventBus;
import com.ixlevio.datetimepicker.DateTimeRangePickerActivity;
import com.ixlevio.datetimepicker.DateTimeRangePickerViewModel;
import com.squareup.timessquare.CalendarCellView;

import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The date-time picker and the date-range picker, opened the way their screens open them. */
@RunWith(RobolectricTestRunner.class)
public class DatePickerTest {
    private static final DateTimeZone GMT = DateTimeZone.UTC;
    private static final long MARCH_1 = new DateTime(2024, 3, 1, 0, 0, GMT).getMillis();
    private static final long MARCH_10_NOON = new DateTime(2024, 3, 10, 12, 0, GMT).getMillis();
    private static final long MARCH_31 = new DateTime(2024, 3, 31, 18, 0, GMT).getMillis();

    public static class Receiver {
        DateTimePickerEventBus event;

        @Subscribe
        public void onDateTimeReceived(DateTimePickerEventBus event) {
            this.event = event;
        }
    }

    @Test
    public void pickedDateComesBackOnTheEventBus() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        long now = System.currentTimeMillis();
        ActivityNavigator.Companion.openDateTimePicker(host, MARCH_10_NOON, MARCH_1 - now, MARCH_31 - now, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        DateTimePickerActivity picker = Robolectric.buildActivity(DateTimePickerActivity.class, intent).setup().get();
        TextView chosen = picker.findViewById(R.id.timePickerButton);
        assertEquals("10-03-2024", chosen.getText().toString());

        dayCell(picker, 12).performClick();
        assertEquals("12-03-2024", chosen.getText().toString());
        // a time past the maximum (as the time picker sets it) is refused with the error
        picker.getViewModel().validateAndSetDateTime(picker.getViewModel().getDefaultDate(), new DateTime(2024, 3, 31, 23, 0, GMT));
        ShadowLooper.idleMainLooper();
        assertEquals("The time can't be later than allowed", ShadowToast.getTextOfLatestToast());
        assertEquals("12-03-2024", chosen.getText().toString());

        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        clickDone(picker);
        EventBus.getDefault().unregister(receiver);
        assertEquals("date_selected", receiver.event.getMessage());
        assertEquals(new DateTime(2024, 3, 12, 12, 0, GMT).getMillis(), receiver.event.getObject());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void chosenRangeIsTheResultAndALongerOneIsRefused() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = DateTimeRangePickerActivity.Companion.newIntent(host, TimeZone.getTimeZone("GMT"), null, null,
                MARCH_1, MARCH_31, 5, false);
        DateTimeRangePickerActivity picker = Robolectric.buildActivity(DateTimeRangePickerActivity.class, intent).setup().get();

        clickDone(picker);
        assertFalse(picker.isFinishing());

        dayCell(picker, 4).performClick();
        dayCell(picker, 12).performClick();
        assertEquals("Choose a range of at most 5 days", ShadowToast.getTextOfLatestToast());
        assertEquals(4, picker.getViewModel().getStartDateTime().get().getDayOfMonth());
        assertNull(picker.getViewModel().getEndDateTime().get());
        dayCell(picker, 6).performClick();

        clickDone(picker);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertNotNull(result);
        assertEquals(new DateTime(2024, 3, 4, 0, 0, GMT).getMillis(),
                result.getLongExtra(DateTimeRangePickerViewModel.KEY_DEFAULT_START_TIME_IN_MILLIS, 0));
        assertEquals(new DateTime(2024, 3, 6, 23, 59, GMT).getMillis(),
                result.getLongExtra(DateTimeRangePickerViewModel.KEY_DEFAULT_END_TIME_IN_MILLIS, 0));
    }

    private static void clickDone(Activity picker) {
        Toolbar toolbar = picker.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.dateTimeRangePickerDoneItem, 0);
        ShadowLooper.idleMainLooper();
    }

    /** The March 2024 cell of the given day. */
    private static View dayCell(Activity picker, int day) {
        ShadowLooper.idleMainLooper();
        View cell = findCell(picker.findViewById(R.id.calendarPickerView), String.valueOf(day));
        assertNotNull("no cell for day " + day, cell);
        return cell;
    }

    private static View findCell(View view, String day) {
        if (view instanceof CalendarCellView) {
            CalendarCellView cell = (CalendarCellView) view;
            return cell.isCurrentMonth() && cell.getDayOfMonthTextView().getText().toString().equals(day) ? cell : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findCell(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
