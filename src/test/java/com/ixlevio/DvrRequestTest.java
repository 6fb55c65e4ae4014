package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.ixlevio.common.newWidgets.LocoIncrementDecrementView;
import com.ixlevio.vt.dvr.RequestDvrActivity;
import com.squareup.timessquare.CalendarCellView;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Requesting a DVR clip from a camera vehicle's DVR page (Tracking, the vehicle, DVR): the form's checks, the request
 * the backend stores, and the clip listed on the page under the day it was requested, here for a start the day before.
 */
public class DvrRequestTest extends UserWalk {
    @Test
    public void aClipRequestedForYesterdayIsStoredAndListed() throws Exception {
        signInFromStart();
        click("Tracking");
        // the running vehicles: the camera vehicle
        click("Running");
        click("KA01AB1234");
        assertTrue(screen(), waitFor("Locate"));
        clickMenu(R.id.vehicle_dvr_menu);
        assertTrue(screen(), waitFor("No clips requested in these dates"));
        click("Request DVR");

        // no time chosen yet: the date is flagged and nothing is sent
        assertTrue(screen(), waitUntil(() -> top() instanceof RequestDvrActivity));
        assertEquals("Low", ((TextView) view(R.id.resolution_field).findViewById(R.id.edit_text)).getText().toString());
        click("Request");
        assertTrue(screen(), shows("Date and time is required"));
        assertEquals(0, server.collection("dvr_requests").size());

        // a duration of more digits than a number holds is out of range, and the buttons leave it
        LocoIncrementDecrementView duration = (LocoIncrementDecrementView) view(R.id.quantity_view);
        TextView durationField = duration.findViewById(R.id.edit_text);
        durationField.setText("99999999999");
        assertTrue(screen(), shows("Enter a value between 10 and 60"));
        assertNull(duration.getValue());
        tap(duration.findViewById(R.id.increase_tv));
        tap(duration.findViewById(R.id.decrease_tv));
        assertEquals("99999999999", durationField.getText().toString());
        durationField.setText("30");

        click(R.id.date_field);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        tap(dayCell(yesterday));
        click("Done");
        assertTrue(screen(), waitUntil(() -> !shows("Date and time is required") && top() instanceof RequestDvrActivity));
        // no video format yet: still nothing is sent
        click("Request");
        assertEquals(0, server.collection("dvr_requests").size());
        click("Video format");
        click("MP4");
        click("Request");

        assertTrue(screen(), waitUntil(() -> server.collection("dvr_requests").size() == 1));
        JsonObject clip = server.collection("dvr_requests").get(0);
        assertEquals(101, clip.get("truck_id").getAsLong());
        assertEquals("mp4", clip.get("format").getAsString());
        assertEquals("480p", clip.get("resolution").getAsString());
        assertEquals(30, clip.get("duration").getAsInt());
        long start = clip.get("start_time").getAsLong();
        assertEquals(yesterday, Instant.ofEpochSecond(start).atZone(ZoneId.systemDefault()).toLocalDate());
        // back on the page, today's requests list it
        assertTrue(screen(), waitUntil(() -> !(top() instanceof RequestDvrActivity) && shows("30 seconds")));
        assertEquals("DVR request submitted", toast());
        String startText = app.common.DateFormats.INSTANCE.getDateTimeReversed().format(new Date(start * 1000));
        assertTrue(screen(), HomeTest.texts(view(R.id.recycler_view)).contains(startText));
    }

    /** A duration field with no initial value starts empty: decrease leaves it so. */
    @Test
    public void decreaseOnAFieldWithNoInitialValueLeavesItEmpty() {
        LocoIncrementDecrementView field = new LocoIncrementDecrementView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        field.findViewById(R.id.decrease_tv).performClick();
        assertEquals("", ((TextView) field.findViewById(R.id.edit_text)).getText().toString());
        assertFalse(field.findViewById(R.id.decrease_tv).isEnabled());
    }

    /** The calendar's cell of this day, in its month (the grid also shows the neighbouring months' days). */
    private View dayCell(LocalDate day) throws Exception {
        String month = day.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()));
        assertTrue(screen(), waitFor(month));
        View monthView = (View) find(month).getParent();
        for (View cell : cells(monthView)) {
            if (((CalendarCellView) cell).isCurrentMonth() && HomeTest.texts(cell).contains(String.valueOf(day.getDayOfMonth()))) return cell;
        }
        throw new AssertionError("no cell for " + day + "\n" + screen());
    }

    private static List<View> cells(View v) {
        List<View> out = new java.util.ArrayList<>();
        if (v instanceof CalendarCellView) out.add(v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(cells(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
