package com.ixlevio;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;

/**
 * The devices tab (More, Devices) of a fleet with more devices than one page of 50: scrolled to the end of the
 * first page, the list loads the rest. (A class of its own: the app keeps its API client for the whole process, so a
 * UserWalk class holds one walk.)
 */
public class DeviceListPagingTest extends UserWalk {
    @Test
    public void theListLoadsTheDevicesPastItsFirstPage() throws Exception {
        // 60 more devices on the first vehicle
        for (int i = 1; i <= 60; i++) {
            JsonObject d = server.collection("devices").get(0).deepCopy();
            d.addProperty("id", 3000 + i);
            d.addProperty("serial_number", "EXTRA-" + i);
            server.collection("devices").add(d);
        }
        openFromMore("Devices");
        assertTrue(screen(), waitUntil(() -> HomeTest.texts(view(R.id.filter_container)).equals(List.of("Assigned", "62", "Unassigned", "1"))));
        RecyclerView list = (RecyclerView) view(R.id.recycler_view);
        assertTrue(screen(), waitUntil(() -> list.getAdapter().getItemCount() == 50));
        list.scrollToPosition(49);
        HomeTest.texts(list);
        assertTrue(screen(), waitUntil(() -> list.getAdapter().getItemCount() == 62));
    }
}
