package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;

/** The alerts home tab from More: its controls read and are laid out, the alert kinds are searched and filtered by the tabs. */
public class AlertsHomeTest extends UserWalk {
    @Test
    public void alertsAreSearchedAndFilteredByTab() throws Exception {
        openFromMore("Alerts");
        assertTrue(screen(), waitFor("Geofence entry"));
        assertEquals("Date range", ((TextView) view(R.id.date_range_button)).getText().toString());
        // The search box shows its field with its hint; the tabs sit side by side, apart.
        assertTrue(screen(), find("Search alerts") instanceof SearchView.SearchAutoComplete);
        ViewGroup tabs = (ViewGroup) view(R.id.tabs_container);
        for (int i = 1; i < tabs.getChildCount(); i++) {
            assertTrue(tabs.getChildAt(i).getLeft() > tabs.getChildAt(i - 1).getRight());
        }

        // A search with no match says so; cleared, the kinds are back (after the search box's 500 ms pause).
        search("zzz");
        assertTrue(screen(), waitFor("No alerts found"));
        assertFalse(shows("Geofence entry"));
        search("");
        assertTrue(screen(), eventually(() -> shows("Geofence entry") && shows("Overspeed") && !shows("No alerts found")));

        // The High tab's dot stands apart from its label (it covered the label's start).
        TextView high = (TextView) find("High");
        assertTrue(high.getCompoundPaddingLeft() > high.getPaddingLeft() + high.getCompoundDrawablesRelative()[0].getBounds().width());
        // The High tab keeps the high alerts only (overspeed), the Other tab the rest.
        click("High");
        assertTrue(screen(), eventually(() -> shows("Overspeed") && !shows("Geofence entry")));
        click("Other");
        assertTrue(screen(), eventually(() -> shows("Geofence entry") && !shows("Overspeed")));
    }

    private void search(String text) throws Exception {
        ((SearchView) view(R.id.search_view)).setQuery(text, false);
        eventually(() -> false);
    }

    /** Lets the clock run (the search pause, the list's animations) until the condition holds, or about 6 s. */
    private boolean eventually(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 8 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            settle();
        }
        return condition.getAsBoolean();
    }
}
