package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import org.junit.Test;

/**
 * The vehicle list's "Renew now" (Tracking tab): the sheet of that vehicle's subscription, its total for the duration
 * chosen, and the order of that one subscription, whatever was ticked earlier in More → Subscriptions (which the home
 * keeps).
 */
public class RenewNowTest extends HelpUserWalk {
    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void anExpiringVehicleIsRenewedFromTheVehicleList() throws Exception {
        withSubscriptions();
        signInFromStart();
        openMore("Subscriptions");
        assertTrue(screen(), waitFor("Total ₹ 6000.0"));
        // untick KA05MN4321's row: KA01AB1234's subscription alone stays ticked there
        tap(((RecyclerView) view(R.id.subscription_list_rv)).getChildAt(2));
        assertTrue(screen(), waitFor("Total ₹ 3000.0"));
        click("Tracking");
        assertTrue(screen(), waitFor("KA05MN4321"));
        // the list asks for the shown vehicles' details (their renewal state) on its next poll, every 20 seconds of
        // real time (the poll's delay runs on the coroutines' own clock, not the main looper's)
        assertTrue(screen(), waitUntil(() -> {
            pump(1000);
            return shows("Renew now");
        }));
        click("Renew now");

        click("10% off a year or more");
        // 250 a month for 12 months, for KA05MN4321's one subscription
        assertTrue(screen(), waitUntil(() -> view(R.id.total_amount_text) != null && text(R.id.total_amount_text).endsWith(" 3000.0")));
        assertTrue(text(R.id.duration_value_text), text(R.id.duration_value_text).endsWith(" 2700.0"));

        click(R.id.payment_button);
        assertTrue(waitUntil(() -> !server.collection("orders").isEmpty()));
        JsonObject order = server.collection("orders").get(0);
        JsonObject details = order.getAsJsonArray("line_items").get(0).getAsJsonObject().getAsJsonObject("additional_details");
        assertEquals("[2702]", details.getAsJsonArray("subscription_ids").toString());
        assertEquals(2700.0, order.get("total_amount").getAsDouble(), 0.0);
    }
}
