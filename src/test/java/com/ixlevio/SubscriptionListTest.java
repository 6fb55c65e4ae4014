package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.junit.Test;

/** More → Subscriptions (feature fms_subscriptions_newui): the fleet's subscriptions, expired first, with the tab counts and the renewal summary of the ticked ones. */
public class SubscriptionListTest extends HelpUserWalk {
    @Test
    public void subscriptionsAreListedAndTheTickedOnesSummed() throws Exception {
        withSubscriptions();
        signInFromStart();
        openMore("Subscriptions");
        assertTrue(screen(), waitFor("KA05MN4321"));
        RecyclerView list = (RecyclerView) view(R.id.subscription_list_rv);
        // a row reads: the vehicle, the subscription's code, its expiry
        List<String> row = texts(list.getChildAt(1));
        assertTrue(row.toString(), row.containsAll(List.of("KA01AB1234", "GPS-YEAR", "Expiry date:")));
        List<String> tabs = texts(view(R.id.filter_tabs_layout));
        assertTrue(tabs.toString(), tabs.containsAll(List.of("Expired", "2")));

        // both start ticked; untick one and tick it again: the summary follows (250 a month for 12 months each)
        assertTrue(waitFor("View summary"));
        assertTrue(waitFor("Total ₹ 6000.0"));
        tap(list.getChildAt(1));
        assertTrue(screen(), waitFor("Total ₹ 3000.0"));
        tap(list.getChildAt(1));
        assertTrue(screen(), waitFor("Total ₹ 6000.0"));
        assertTrue(view(R.id.view_summary_button).isShown());

        // the tab's "Orders" item opens the renewal screens' order list
        clickMenu(R.id.orderListFragment);
        assertEquals("order_list", startedBy.get(startedBy.size() - 1).getStringExtra("entry_source"));
    }
}
