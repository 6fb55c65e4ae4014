package com.ixlevio;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.helpdesk.HelpdeskHostFragment;
import backend.BackendServer;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The helpdesk home as the help screen opens it: the seeded tickets, then the status tab that the user picks. */
@RunWith(RobolectricTestRunner.class)
public class HelpdeskHomeTest {
    private static BackendServer server;

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private static List<String> shownTickets(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.ticket_number_tv)).getText().toString());
        }
        return shown;
    }

    @Test
    public void listsTicketsAndFiltersByStatus() throws Exception {
        server = TestBackend.signedIn();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // the extras that ActivityNavigator.openSupportScreen gives the helpdesk host
        Bundle extras = new Bundle();
        extras.putString("support_fragment", "support");
        extras.putString("entry_source", "login");
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HelpdeskHostFragment.Companion.newInstance(extras), "support").commitNow();

        View[] home = new View[1];
        StartTest.waitFor(() -> {
            Fragment host = activity.getSupportFragmentManager().findFragmentByTag("support");
            NavHostFragment nav = (NavHostFragment) host.getChildFragmentManager().findFragmentById(R.id.helpdesk_navigation_host);
            home[0] = nav.getChildFragmentManager().getPrimaryNavigationFragment().getView();
            RecyclerView list = home[0].findViewById(R.id.support_ticket_list_rv);
            return list.getChildCount() == 2;
        });
        RecyclerView list = home[0].findViewById(R.id.support_ticket_list_rv);
        List<String> stored = new ArrayList<>();
        for (JsonObject t : server.collection("tickets")) stored.add(t.get("ticket_number").getAsString());
        assertEquals(stored, shownTickets(list));

        // the status tabs come from the backend's filters: All, Open, Resolved
        android.view.ViewGroup tabs = home[0].findViewById(R.id.filter_tabs_container);
        List<View> resolved = new ArrayList<>();
        tabs.findViewsWithText((ArrayList<View>) (ArrayList<?>) resolved, "Resolved", View.FIND_VIEWS_WITH_TEXT);
        ((View) resolved.get(0).getParent()).performClick();
        StartTest.waitFor(() -> list.getChildCount() == 1);
        assertEquals(List.of("T502"), shownTickets(list));
    }
}
