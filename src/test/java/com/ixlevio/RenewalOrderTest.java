package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/**
 * Renewing from More → Subscriptions: two subscriptions with a discount code, the order placed (unpaid: the
 * gateway stand-in takes no payment) and its link shared from the home, then the order in the orders list with its amounts and its payment page.
 */
public class RenewalOrderTest extends HelpUserWalk {
    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void twoSubscriptionsAreRenewedAndTheUnpaidOrderShown() throws Exception {
        withSubscriptions();
        signInFromStart();
        openMore("Subscriptions");
        click("View summary");

        // the applicable discount codes are offered in the duration picker
        click("10% off a year or more");
        assertTrue(waitUntil(() -> view(R.id.discount_code_text) != null && "YEAR10".equals(text(R.id.discount_code_text))));
        // 250 a month for 12 months, for two subscriptions: 6000 before the code's 10%
        assertTrue(text(R.id.total_amount_text), text(R.id.total_amount_text).endsWith(" 6000.0"));
        assertTrue(text(R.id.discount_amount_text), text(R.id.discount_amount_text).endsWith("600.0"));

        click(R.id.payment_button);
        assertTrue(waitUntil(() -> !server.collection("orders").isEmpty()));
        JsonObject order = server.collection("orders").get(0);
        Set<Integer> renewed = new HashSet<>();
        JsonObject details = order.getAsJsonArray("line_items").get(0).getAsJsonObject().getAsJsonObject("additional_details");
        details.getAsJsonArray("subscription_ids").forEach(id -> renewed.add(id.getAsInt()));
        assertEquals(Set.of(2701, 2702), renewed);
        assertEquals(5400.0, order.get("total_amount").getAsDouble(), 0.0);
        assertEquals("PENDING", order.get("payment_status").getAsString());

        // the payment link goes to the share sheet, and the home stays open under it
        assertEquals(Intent.ACTION_CHOOSER, external.get(external.size() - 1).getAction());
        assertTrue(screen(), !top().isFinishing() && view(R.id.subscription_list_rv) != null);
        clickMenu(R.id.orderListFragment);
        String id = order.get("id").getAsString();
        click(id);
        assertTrue(screen(), waitFor("Unpaid"));
        assertTrue(shows("Order ID: " + id));
        assertEquals("₹ 6000.0", valueOf("Total amount:"));
        assertEquals("₹ 600.0", valueOf("Discount:"));
        assertEquals("₹ 5400.0", valueOf("Net amount:"));

        back();
        click("Pay now");
        Intent page = startedBy.get(startedBy.size() - 1);
        assertEquals("com.ixlevio.webview.generalWebView.GeneralWebViewActivity", page.getComponent().getClassName());
        assertEquals(order.get("payment_link_url").getAsString(), page.getStringExtra("url"));
        assertEquals("Payment", page.getStringExtra("title"));
        assertEquals("PENDING", order.get("payment_status").getAsString());
    }
}
