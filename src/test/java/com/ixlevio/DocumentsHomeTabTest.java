package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;

/** The documents tab from More: its entity tabs counted from the backend's documents, each listing that entity's documents as readable rows, or saying it has none. */
public class DocumentsHomeTabTest extends UserWalk {
    @Test
    public void countsTheDocumentsPerEntityAndListsTheChosenOnes() throws Exception {
        openFromMore("Documents");
        assertTrue(waitFor("KA01AB1234 insurance"));
        ViewGroup tabs = (ViewGroup) view(R.id.container);
        assertEquals(String.valueOf(names("vehicle").size()), ((TextView) tabs.getChildAt(0).findViewById(R.id.tv_tab_subtitle)).getText().toString());
        assertTrue(names("vehicle").containsAll(shown()));
        assertEquals(names("vehicle").size(), ((RecyclerView) view(R.id.recycler_view)).getAdapter().getItemCount());
        // the row reads its type, name, expiry date (in milliseconds) and creation date
        View row = find("KA01AB1234 insurance");
        while (row.getParent() != view(R.id.recycler_view)) row = (View) row.getParent();
        assertEquals("Insurance", ((TextView) row.findViewById(R.id.document_type_label)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.expiry_date_text)).getText().toString().endsWith("21 September 2026"));
        assertTrue(((TextView) row.findViewById(R.id.created_on_text)).getText().toString().endsWith("2025"));

        // the screen's own entity tabs (More's grid, under it, has a "Drivers" too)
        tap(find(tabs, "Drivers", true));
        assertTrue(screen(), waitFor("Ravi Kumar licence"));
        assertEquals(names("driver"), shown());

        tap(find(tabs, "Companies", true));
        assertTrue(waitFor("No documents"));
        assertTrue(view(R.id.recycler_view) == null);
        tap(find(tabs, "Vehicles", true));
        assertTrue(screen(), waitFor("KA01AB1234 insurance"));
    }

    private List<String> names(String entity) {
        return server.collection("documents").stream().filter(d -> entity.equals(d.get("entity_type").getAsString()))
                .map(d -> d.get("name").getAsString()).sorted().collect(Collectors.toList());
    }

    /** The names on the document rows on screen. */
    private List<String> shown() {
        List<String> names = new ArrayList<>();
        ViewGroup list = (ViewGroup) view(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.document_name_label)).getText().toString());
        }
        names.sort(null);
        return names;
    }
}
