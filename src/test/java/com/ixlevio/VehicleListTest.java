package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.tabs3.VehicleListAdapter;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The tracking list: its header laid out, the vehicle-state tabs' counts (one picked at once lists its vehicles), a status tab (an empty one too), the sort and the search narrow and order it (the picked tab shows it; a second search too; the tabs again once the search is closed), and a row opens its vehicle; the sort and filter sheets, open while the phone turns, close (their controls open them again). */
public class VehicleListTest extends FleetWalk {
    private static final List<String> FLEET = List.of("KA01AB1234", "KA05MN4321", "TN09CD7788");

    @Test
    public void statusTabSortAndSearchNarrowTheListAndARowOpensItsVehicle() throws Exception {
        server.collection("vehicles").stream().filter(v -> v.get("id").getAsLong() == 103).findFirst().get().addProperty("state", 22);
        signInFromStart();
        click("Tracking");
        RecyclerView list = (RecyclerView) view(R.id.recycler_view);
        // the header reads: the chips on a row of their own, Sort and Filter below them side by side; the map button
        // leaves room under the last row (its Renew now)
        assertTrue(screen(), waitUntil(() -> frame() && view(R.id.sort_layout) != null));
        Rect chips = box(view(R.id.horizontal_scroll_view)), sort = box(view(R.id.sort_layout)), filter = box(view(R.id.vehicle_filter));
        assertTrue(chips.bottom <= sort.top && sort.right <= filter.left && chips.bottom <= filter.top);
        assertTrue(list.getPaddingBottom() >= view(R.id.vehicle_map_fab).getHeight() && !list.getClipToPadding());
        // the vehicle-state tabs (after the status tabs in the chip bar) show their counts: TN09CD7788 is in workshop
        assertTrue(screen(), waitUntil(() -> frame() && numbers(list).size() == 3 && "2 1 0".equals(count("Active") + " " + count("In workshop") + " " + count("Inactive"))));
        // a state tab picked at once lists its vehicles
        click("In workshop");
        assertTrue(screen(), waitUntil(() -> frame() && numbers(list).equals(List.of("TN09CD7788"))));
        click("Active");
        assertTrue(screen(), waitUntil(() -> frame() && numbers(list).size() == 2 && !numbers(list).contains("TN09CD7788")));
        click("Inactive");
        assertTrue(screen(), waitUntil(() -> frame() && shows("No vehicles here") && numbers(list).isEmpty()));
        // no vehicle is offline: the tab shows the empty list
        click("Offline");
        assertTrue(screen(), waitUntil(() -> frame() && shows("No vehicles here") && numbers(list).isEmpty()));
        click("Running");
        assertTrue(waitUntil(() -> frame() && numbers(list).equals(List.of("KA01AB1234"))));
        // the picked tab shows picked (white text on its colour), the one left does not
        assertTrue(((TextView) find("Running")).getCurrentTextColor() == Color.WHITE && ((TextView) find("Offline")).getCurrentTextColor() != Color.WHITE);
        click("All");

        // sorted A to Z (the list comes by movement status first)
        click("Sort");
        click("A to Z");
        assertTrue(waitUntil(() -> frame() && numbers(list).equals(FLEET)));

        // searching by number, then the row opens the vehicle's screen
        EditText search = editText(view(R.id.search_view));
        search.requestFocus();
        search.setText("KA05");
        assertTrue(waitUntil(() -> frame() && numbers(list).equals(List.of("KA05MN4321"))));
        // back closes the search, and a second search narrows the list again
        back();
        search.requestFocus();
        search.setText("TN09");
        assertTrue(waitUntil(() -> frame() && numbers(list).equals(List.of("TN09CD7788"))));
        // back closes it too: the status tabs narrow the list again
        back();
        click("Running");
        assertTrue(waitUntil(() -> frame() && numbers(list).equals(List.of("KA01AB1234"))));
        click("KA01AB1234");
        assertEquals("com.ixlevio.vehicle1.activity.VehicleDetailActivity", top().getClass().getName());
        assertEquals(101L, top().getIntent().getLongExtra("vehicle_id", 0));

        // back on the list, the sort sheet open while the phone turns: the list comes back without it, and Sort opens it again
        back();
        click("Sort");
        stack.get(stack.size() - 1).recreate();
        assertTrue(screen(), waitUntil(() -> frame() && view(R.id.sort_layout) != null) && !shows("Sort by"));
        click("Sort");
        assertTrue(screen(), shows("Sort by"));
        click("A to Z");
        // and so does the filter sheet: Filter opens it again
        click(R.id.vehicle_filter);
        stack.get(stack.size() - 1).recreate();
        assertTrue(screen(), waitUntil(() -> frame() && view(R.id.vehicle_filter) != null) && view(R.id.apply_filter) == null);
        click(R.id.vehicle_filter);
        assertTrue(screen(), view(R.id.apply_filter) != null);
    }

    /** The numbers of the vehicles the list holds, in its order. */
    private static List<String> numbers(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object vehicle : ((VehicleListAdapter) list.getAdapter()).getCurrentList()) out.add(((VehicleDataModel) vehicle).getVehicleNumber());
        return out;
    }

    /** The count that the tab with this name shows under it, "" when it shows none. */
    private String count(String tab) {
        View name = find(tab);
        TextView count = name == null ? null : ((View) name.getParent()).findViewById(R.id.tv_tab_subtitle);
        return count != null && count.isShown() ? count.getText().toString() : "";
    }

    private static Rect box(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
