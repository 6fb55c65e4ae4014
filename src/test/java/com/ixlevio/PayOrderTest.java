package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.injection6.VehicleManager;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.renewSubscription.activity.RenewSubscriptionNavigationActivity;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Paying an order from the orders list: an order awaiting payment offers "Pay now", which opens the gateway's page; a paid one offers nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PayOrderTest {
    private BackendServer server;

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void payNowOpensThePaymentPageUntilTheOrderIsPaid() throws Exception {
        server = TestBackend.signedIn();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> VehicleManager.Companion.getInstance().fetchVehicleStatusCounts(cont));
        RenewalOrderTest.openSheetForVehicle101().requireDialog().findViewById(R.id.payment_button).performClick();
        StartTest.waitFor(() -> !server.collection("orders").isEmpty());
        JsonObject order = server.collection("orders").get(0);

        RecyclerView list = openOrders(order).findViewById(R.id.order_list_recycler_view);
        View payNow = list.getChildAt(0).findViewById(R.id.pay_now_btn);
        StartTest.waitFor(payNow::isShown);
        payNow.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ixlevio.webview.generalWebView.GeneralWebViewActivity", page.getComponent().getClassName());
        assertEquals(order.get("payment_link_url").getAsString(), page.getStringExtra("url"));

        // the gateway stand-in takes no payment: set paid here, the list no longer offers to pay
        order.addProperty("payment_status", "PAID");
        RecyclerView paid = openOrders(order).findViewById(R.id.order_list_recycler_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(paid.getChildAt(0).findViewById(R.id.no_action_available_tv).isShown());
        assertTrue(!paid.getChildAt(0).findViewById(R.id.pay_now_btn).isShown());
    }

    /** As the subscriptions tab's "Orders" item opens them. */
    private static AppCompatActivity openOrders(JsonObject order) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RenewSubscriptionNavigationActivity.class).putExtra("entry_source", "order_list");
        AppCompatActivity orders = Robolectric.buildActivity(RenewSubscriptionNavigationActivity.class, open).setup().visible().get();
        RecyclerView list = orders.findViewById(R.id.order_list_recycler_view);
        StartTest.waitFor(() -> SubscriptionListTest.texts(list).contains(order.get("id").getAsString()));
        return orders;
    }
}
