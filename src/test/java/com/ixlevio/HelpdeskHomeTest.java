package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** More → Help: the seeded tickets with their status from the first load, then the status tab the user picks. */
public class HelpdeskHomeTest extends HelpUserWalk {
    private List<String> rows(int id) {
        RecyclerView list = (RecyclerView) view(R.id.support_ticket_list_rv);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) shown.add(texts(list.getChildAt(i).findViewById(id)).get(0));
        return shown;
    }

    @Test
    public void listsTicketsWithTheirStatusAndFiltersByStatus() throws Exception {
        signInFromStart();
        openMore("Help");
        assertTrue(screen(), waitUntil(() -> view(R.id.support_ticket_list_rv) != null && rows(R.id.ticket_number_tv).size() == 2));
        assertEquals(List.of("T501", "T502"), rows(R.id.ticket_number_tv));
        assertEquals(List.of("Open", "Resolved"), rows(R.id.status_tv));

        // the status tabs come from the backend's filters: All, Open, Resolved
        click("Resolved");
        assertTrue(waitUntil(() -> rows(R.id.ticket_number_tv).equals(List.of("T502"))));
    }
}
