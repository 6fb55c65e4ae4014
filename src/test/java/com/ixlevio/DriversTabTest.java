package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.cache.CacheEntry;
import app.cache.expiry.DriverRepository;
import app.cache.expiry.ExpiryCache;
import app.cache.expiry.Initialisable;
import app.cache.expiry.InitialisableEvent;
import app.util.ThemeColors;
import com.google.gson.JsonObject;
import com.ixlevio.drivers.model.base.DriverModel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.junit.Test;

/** The drivers tab (More, Drivers): the backend's drivers, the chosen one's card, a driver added with its "+" button, and a driver's vehicle removed. */
public class DriversTabTest extends UserWalk {
    @Test
    public void listsTheDriversShowsTheChosenOnesCardAndAddsOne() throws Exception {
        openFromMore("Drivers");
        assertTrue(screen(), waitFor("Selvam P"));
        click("Selvam P");
        assertTrue(screen(), waitUntil(() -> "Selvam P".equals(text(R.id.driver_name))));
        assertEquals("TN0920170098765", text(R.id.driver_license));
        assertTrue(shows("Driving licence") && shows("Phone number"));
        // tapped again, the chosen driver's row stays marked
        View row = (View) UserWalk.find(view(R.id.list_items), "Selvam P", true).getParent().getParent();
        tap(row);
        assertEquals(ThemeColors.loadAccentOverlay(), ((ColorDrawable) row.getBackground()).getColor());

        click("Add driver");
        assertTrue(screen(), waitUntil(() -> view(R.id.submit_button) != null));
        type("Driver's name", "Arjun M");
        type("Driving licence number", "KA0520210054321");
        ((EditText) view(R.id.phone_spinner).findViewById(R.id.et_phone_number)).setText("9812300000");
        click("Save");
        assertTrue(screen(), waitUntil(() -> server.collection("drivers").stream().anyMatch(d -> "Arjun M".equals(d.get("name").getAsString()))));
        JsonObject added = server.collection("drivers").stream().filter(d -> "Arjun M".equals(d.get("name").getAsString())).findFirst().get();
        assertEquals("9812300000", added.get("phone_number").getAsString());
        assertEquals("KA0520210054321", added.get("license_number").getAsString());
        // back on the tab, which has fetched the drivers again
        assertTrue(screen(), waitUntil(() -> HomeTest.texts(view(R.id.list_items)).contains("Arjun M")));

        // the chosen driver's vehicle is removed through the vehicle picker's first entry
        click("Selvam P");
        assertTrue(screen(), waitUntil(() -> "Selvam P".equals(text(R.id.driver_name))));
        click("Remove vehicle");
        assertTrue(screen(), waitFor("TN09CD7788"));
        assertTrue(screen(), waitFor("All"));
        click("All");
        assertTrue(screen(), waitUntil(() -> server.collection("drivers").stream()
                .anyMatch(d -> d.get("id").getAsLong() == 202 && d.get("assigned_to").isJsonNull())));

        // a driver deleted from the app's store is gone from it
        DriverRepository store = DriverRepository.getInstance();
        assertTrue(waitUntil(() -> !store.getDrivers().isEmpty()));
        DriverModel gone = store.getDrivers().get(0);
        store.deleteDrivers(List.of(gone));
        assertTrue(store.getDrivers().stream().noneMatch(d -> gone.getUniqueId().equals(d.getUniqueId())));
    }

    /** A cache cleared as a change of server clears it (CacheManager) keeps none of the old server's entries. */
    @Test
    public void aClearedCacheKeepsNoEntry() {
        Cache cache = new Cache(new CacheEntry() {
            @Override
            public String getUniqueId() {
                return "201";
            }
        });
        cache.onCleared();
        assertNull(cache.entry("201"));
    }

    /** The least cache of one entry: nothing of its own expires. */
    static class Cache extends ExpiryCache {
        Cache(CacheEntry entry) {
            addOrUpdate(entry);
        }

        CacheEntry entry(String id) {
            return getByUniqueId(id);
        }

        @Override
        protected void cancelPending() {
        }

        @Override
        protected Object deleteExpired(Collection<String> uniqueIds, Continuation<? super Unit> completion) {
            return Unit.INSTANCE;
        }

        @Override
        public List<Initialisable> createChildren() {
            return new ArrayList<>();
        }

        @Override
        protected InitialisableEvent createInitialisedEvent() {
            return null;
        }

        @Override
        protected boolean isImmediateInit() {
            return true;
        }
    }

    private String text(int id) {
        return view(id) instanceof TextView ? ((TextView) view(id)).getText().toString() : null;
    }
}
