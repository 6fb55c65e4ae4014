package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.notifications.NotificationHelper;
import app.provider.ActivityNavigator;
import com.ixlevio.notificationCentre.NotificationCentreActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import prefs.PrefsManager;

/** The notification centre, opened as the app opens it: listed, filtered by a tab, and a card opens its link. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest extends TestBackend.SignedIn {
    @Test
    public void notificationsAreListedFilteredAndOpened() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        long justNow = System.currentTimeMillis() / 1000 - 60;
        PrefsManager.getInstance().putLong("notification_count_timestamp", justNow - 2 * 86400);
        ActivityNavigator.Companion.openNotifications(home);
        NotificationCentreActivity centre = Robolectric.buildActivity(NotificationCentreActivity.class, StartTest.waitForStart(home)).setup().get();
        // Opening the centre marks what it lists as read: the unread count starts after it.
        assertTrue(NotificationHelper.getCountTimestamp() > justNow);

        RecyclerView list = centre.findViewById(R.id.recycler_view);
        StartTest.waitFor(() -> titles(list).equals(Arrays.asList("KA05MN4321 subscription expires soon", "Weekly report ready")));

        // The Reports tab keeps the report notifications only.
        ViewGroup tabs = centre.findViewById(R.id.filter_tabs_container);
        StartTest.waitFor(() -> tab(tabs, "Reports") != null);
        tab(tabs, "Reports").performClick();
        StartTest.waitFor(() -> titles(list).equals(Arrays.asList("Weekly report ready")));

        // A card opens the screen its link names.
        list.getChildAt(0).performClick();
        Intent opened = StartTest.waitForStart(centre);
        assertEquals("com.ixlevio.reports.activity.SubReportActivity", opened.getComponent().getClassName());
        assertEquals("https://app.fleet.example/reports", opened.getDataString());
    }

    private static View tab(ViewGroup tabs, String title) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (texts(tabs.getChildAt(i)).contains(title)) return tabs.getChildAt(i);
        }
        return null;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.title_tv)).getText().toString());
        }
        return out;
    }
}
