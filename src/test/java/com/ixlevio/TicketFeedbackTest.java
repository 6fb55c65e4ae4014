package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixlevio.common.newWidgets.LocoStickyDualHorizontalButtons;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import java.util.ArrayList;
import org.junit.Test;

/** Feedback on a resolved ticket from the app's start: Help under More, the ticket's stars, the rating sheet. */
public class TicketFeedbackTest extends HelpUserWalk {

    /** The row of parent whose texts hold text. */
    static View row(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (HomeTest.texts(parent.getChildAt(i)).contains(text)) return parent.getChildAt(i);
        }
        return null;
    }

    static View byText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Shows the home's tab that the "More" grid lists under item. */
    static void openFromMore(V3LandingNavigationActivity home, String item) {
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        StartTest.waitFor(() -> tabs.getTabCount() > 0);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        RecyclerView more = home.findViewById(R.id.primary_list);
        StartTest.waitFor(() -> more != null && more.isShown() && row(more, item) != null);
        row(more, item).performClick();
    }

    /** The primary button of the sticky buttons that a bottom sheet's dialog shows under its content. */
    static View primaryButton(View root) {
        if (root instanceof LocoStickyDualHorizontalButtons) return ((LocoStickyDualHorizontalButtons) root).getPrimaryButton();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = primaryButton(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void starsOnAResolvedTicketOpenTheRatingSheetAndTheFeedbackIsStored() throws Exception {
        signInFromStart();
        openMore("Help");
        assertTrue(waitFor("T502"));
        RecyclerView list = (RecyclerView) view(R.id.support_ticket_list_rv);
        // only the resolved ticket offers stars
        assertEquals(View.GONE, row(list, "T501").findViewById(R.id.rating_layout).getVisibility());
        ((RatingBar) row(list, "T502").findViewById(R.id.rating_bar)).setRating(2f);

        assertTrue(screen(), waitFor("Slow response"));
        assertTrue(shows("What went wrong?"));
        click("Slow response");
        assertTrue(view(R.id.comment_input).getWidth() > view(R.id.comment_input).getRootView().getWidth() / 2);
        type("Add a comment", "Took two days");
        tap(primaryButton(view(R.id.comment_input).getRootView()));

        assertTrue(waitUntil(() -> server.collection("tickets").get(1).has("feedback")));
        JsonObject stored = server.collection("tickets").get(1).getAsJsonObject("feedback");
        assertEquals(2, stored.get("rating").getAsInt());
        assertEquals("Took two days", stored.get("description").getAsString());
        assertEquals("slow", stored.getAsJsonArray("tags").get(0).getAsString());
    }
}
