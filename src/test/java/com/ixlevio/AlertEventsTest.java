package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import alerts.comments.AlertCommentsFragment;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import android.view.ViewGroup;
import app.bottomsheet.SearchableListFragment;
import app.injection2.AppComponentHolder;
import com.google.gson.JsonObject;
import com.ixlevio.alertsAndSubscriptions.framgents.AlertsFilterFragment;
import com.ixlevio.alertsAndSubscriptions.framgents.AlertsFragment;
import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One alert's events: an event's video still uploading, the comment field's limits, a driver filter, a long thread paging its comments (AlertEventCommentsTest goes there from the alerts home). */
@RunWith(RobolectricTestRunner.class)
public class AlertEventsTest extends TestBackend.SignedInOnce {
    /** One backend for the class: the app keeps its API client for the whole process. */
    @Test
    public void anEventWhoseVideoIsStillUploadingSaysSo() {
        AlertCommentsFragment pending = openComments(openOverspeedEvents(), "88 km/h");
        StartTest.waitFor(() -> "The video is being uploaded from the vehicle".equals(
                ((TextView) pending.getView().findViewById(R.id.video_state_message)).getText().toString()));
        assertEquals(View.GONE, pending.getView().findViewById(R.id.loco_promo_video_card).getVisibility());
        // Closing a sheet ends its view model, whose collectors share the app's comment flows with later tests.
        pending.dismissNow();
    }

    @Test
    public void anOverlongCommentIsCutAndABlankOneIsNotSent() {
        AlertCommentsFragment sheet = openComments(openOverspeedEvents(), "92 km/h");
        Dialog dialog = sheet.getDialog();
        StartTest.waitFor(() -> dialog.findViewById(R.id.send_iv) != null);
        LocoEditTextView field = dialog.findViewById(R.id.comment_et);
        field.setText("x".repeat(260));
        assertEquals(250, field.getText().length());

        int before = server.collection("alert_comments").size();
        field.setText("   ");
        dialog.findViewById(R.id.send_iv).performClick();
        StartTest.waitFor(() -> true);
        assertEquals(before, server.collection("alert_comments").size());
        assertTrue(dialog.findViewById(R.id.send_iv).getVisibility() == View.VISIBLE);
        sheet.dismissNow();
    }

    @Test
    public void aDriverFilterNarrowsTheEvents() {
        AlertAndSubscriptionActivity screen = openOverspeedEvents();
        row(screen.findViewById(R.id.alerts_rv), R.id.alert_value_tv, "88 km/h");
        screen.findViewById(R.id.filters_tv).performClick();

        Fragment host = screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        StartTest.waitFor(() -> host.getChildFragmentManager().getFragments().get(0) instanceof AlertsFilterFragment);
        Fragment filters = host.getChildFragmentManager().getFragments().get(0);
        ViewGroup others = screen.findViewById(R.id.ll_other_filter);
        StartTest.waitFor(() -> others.getChildCount() == 1 && !"Select".equals(((LocoDropDown) others.getChildAt(0)).getText()));
        others.getChildAt(0).performClick();

        StartTest.waitFor(() -> filters.getChildFragmentManager().findFragmentByTag("LOCO_MULTI_SELECT_BOTTOM_SHEET") != null);
        SearchableListFragment drivers = (SearchableListFragment) filters.getChildFragmentManager().findFragmentByTag("LOCO_MULTI_SELECT_BOTTOM_SHEET");
        row(drivers.getView().findViewById(R.id.selectable_list), R.id.title, "Ravi Kumar").performClick();
        View sheet = drivers.getDialog().getWindow().getDecorView();
        StartTest.waitFor(() -> buttons(sheet) != null);
        buttons(sheet).getPrimaryButton().performClick();
        StartTest.waitFor(() -> "Ravi Kumar".equals(((LocoDropDown) others.getChildAt(0)).getText()));
        ((LocoDualHorizontalButtons) screen.findViewById(R.id.action_buttons)).getPrimaryButton().performClick();

        // Back on the events: only the driver's overspeed is left.
        StartTest.waitFor(() -> host.getChildFragmentManager().getFragments().get(0) instanceof AlertsFragment);
        RecyclerView events = screen.findViewById(R.id.alerts_rv);
        row(events, R.id.alert_value_tv, "92 km/h");
        StartTest.waitFor(() -> events.getChildCount() == 1);
    }

    @Test
    public void anEventWithoutDataRowsListsAndOpens() {
        // A geofence entry of KA01AB1234 an hour ago whose event carries no data rows
        JsonObject alert = new JsonObject();
        alert.addProperty("id", 1190);
        alert.addProperty("report_id", 2);
        alert.addProperty("alert_class", "geofence_entry");
        alert.addProperty("vehicle_id", 101);
        alert.addProperty("ts", System.currentTimeMillis() / 1000 - 3600);
        alert.addProperty("comments_count", 0);
        alert.add("data", new JsonArray());
        server.collection("alerts").add(alert);

        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        long now = System.currentTimeMillis() / 1000;
        AppComponentHolder.getInstance().getCommonComponent().activityNavigator().openAlertEvents(home, 2L, "Geofence entry", now - 30 * 86400L, now);
        AlertAndSubscriptionActivity screen = Robolectric.buildActivity(AlertAndSubscriptionActivity.class, StartTest.waitForStart(home)).setup().get();
        RecyclerView events = screen.findViewById(R.id.alerts_rv);
        row(events, R.id.alert_value_tv, "Chennai port");
        StartTest.waitFor(() -> events.getChildCount() == 2);

        // Its row has no headline value; tapping it opens its details and comments
        View empty = null;
        for (int i = 0; i < events.getChildCount(); i++) {
            TextView value = events.getChildAt(i).findViewById(R.id.alert_value_tv);
            if (value.getText().length() == 0) empty = events.getChildAt(i);
        }
        empty.performClick();
        Fragment list = screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0);
        StartTest.waitFor(() -> list.getChildFragmentManager().findFragmentByTag("alert_comments") != null);
        AlertCommentsFragment sheet = (AlertCommentsFragment) list.getChildFragmentManager().findFragmentByTag("alert_comments");
        StartTest.waitFor(() -> sheet.getView() != null);
        sheet.dismissNow();
    }

    @Test
    public void aLongThreadShowsItsLaterCommentsOnScrolling() {
        // 55 comments on the 92 km/h overspeed: 50 come first, the rest once the sheet is scrolled to the end
        server.collection("alerts").stream().filter(a -> a.get("id").getAsLong() == 1101).findFirst().get().addProperty("comments_count", 55);
        for (int i = 0; i < 55; i++) {
            JsonObject comment = new JsonObject();
            comment.addProperty("id", 7000 + i);
            comment.addProperty("commentable_id", 1101);
            comment.addProperty("commentable_type", "overspeed");
            comment.addProperty("description", "Check " + i);
            comment.addProperty("created_by", "Asha Rao");
            comment.addProperty("created_at_epoch", 1765800000 + i);
            server.collection("alert_comments").add(comment);
        }
        AlertCommentsFragment sheet = openComments(openOverspeedEvents(), "92 km/h");
        RecyclerView comments = sheet.getView().findViewById(R.id.comments_rv);
        StartTest.waitFor(() -> comments.getAdapter().getItemCount() >= 50);
        NestedScrollView scroll = sheet.getView().findViewById(R.id.nested_scroll_view);
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 1920);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        StartTest.waitFor(() -> comments.getAdapter().getItemCount() == 55);
        sheet.dismissNow();
    }

    /** The overspeed events of the last 30 days, opened as an alerts home row opens them. */
    static AlertAndSubscriptionActivity openOverspeedEvents() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        long now = System.currentTimeMillis() / 1000;
        AppComponentHolder.getInstance().getCommonComponent().activityNavigator().openAlertEvents(home, 1L, "Overspeed", now - 30 * 86400L, now);
        return Robolectric.buildActivity(AlertAndSubscriptionActivity.class, StartTest.waitForStart(home)).setup().get();
    }

    private static AlertCommentsFragment openComments(AlertAndSubscriptionActivity screen, String value) {
        row(screen.findViewById(R.id.alerts_rv), R.id.alert_value_tv, value).performClick();
        Fragment events = screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0);
        StartTest.waitFor(() -> events.getChildFragmentManager().findFragmentByTag("alert_comments") != null);
        AlertCommentsFragment sheet = (AlertCommentsFragment) events.getChildFragmentManager().findFragmentByTag("alert_comments");
        StartTest.waitFor(() -> sheet.getView() != null);
        return sheet;
    }

    /** The confirm/cancel pair somewhere under root, or null. */
    static LocoDualHorizontalButtons buttons(View root) {
        if (root instanceof LocoDualHorizontalButtons) return (LocoDualHorizontalButtons) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                LocoDualHorizontalButtons found = buttons(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the list whose text view textId reads text (waiting for the list to load). */
    static View row(RecyclerView list, int textId, String text) {
        View[] found = new View[1];
        StartTest.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(textId);
                if (t != null && t.getText().toString().startsWith(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }
}
