package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.injection6.VehicleManager;
import com.google.gson.JsonObject;
import com.ixlevio.renewSubscription.activity.RenewSubscriptionNavigationActivity;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The orders list of the renewal screens: the order the renewal sheet placed, its status, and its detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OrderListTest extends TestBackend.SignedIn {
    @Before
    public void startApp() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> VehicleManager.Companion.getInstance().fetchVehicleStatusCounts(cont));
    }

    @Test
    public void theOrderPlacedForARenewalIsListedAndOpens() {
        RenewalOrderTest.openSheetForVehicle101().requireDialog().findViewById(R.id.payment_button).performClick();
        StartTest.waitFor(() -> !server.collection("orders").isEmpty());
        JsonObject order = server.collection("orders").get(0);
        String id = order.get("id").getAsString();

        // as the subscriptions tab's "Orders" item opens it (ActivityNavigator.openRenewSubscription(context, "order_list"))
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RenewSubscriptionNavigationActivity.class).putExtra("entry_source", "order_list");
        AppCompatActivity orders = Robolectric.buildActivity(RenewSubscriptionNavigationActivity.class, open).setup().visible().get();
        RecyclerView list = orders.findViewById(R.id.order_list_recycler_view);
        StartTest.waitFor(() -> SubscriptionListTest.texts(list).contains(id));
        List<String> row = SubscriptionListTest.texts(list);
        assertTrue(row.toString(), row.containsAll(List.of("Pending", "Order type: Renewal")));

        list.getChildAt(0).findViewById(R.id.item_container).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals("order_detail", detail.getStringExtra("entry_source"));
        AppCompatActivity page = Robolectric.buildActivity(RenewSubscriptionNavigationActivity.class, detail).setup().visible().get();
        // 250 a month for 12 months, after the currency's symbol
        StartTest.waitFor(() -> SubscriptionListTest.texts(page.findViewById(R.id.payment_detail_section)).stream().anyMatch(t -> t.endsWith(" 3000.0")));
        assertTrue(SubscriptionListTest.texts(page.findViewById(R.id.order_detail_section)).contains("Unpaid"));
    }
}
