package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.injection6.VehicleManager;
import backend.AppEndpoint;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoEditTextWithDropDown;
import com.ixlevio.renewSubscription.fragments.RenewSubscriptionFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The renewal order sheet a vehicle row opens: the vehicle's expired subscription, and the order placed for it (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class RenewalOrderTest {
    // The app keeps its API client for the process, so one backend serves the whole class.
    private static BackendServer server;

    @Before
    public void signIn() throws Exception {
        if (server == null) {
            server = TestBackend.signedIn();
        }
        AppEndpoint.pointAppAt(RuntimeEnvironment.getApplication(), server);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> VehicleManager.Companion.getInstance().fetchVehicleStatusCounts(cont));
        server.collection("orders").clear();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void payingForTheRowsVehicleStoresAnUnpaidOrder() {
        RenewSubscriptionFragment sheet = openSheetForVehicle101();
        assertTrue(texts(sheet.requireView()).contains("Subscription details: KA01AB1234"));

        sheet.requireDialog().findViewById(R.id.payment_button).performClick();
        StartTest.waitFor(() -> !server.collection("orders").isEmpty());
        JsonObject order = server.collection("orders").get(0);
        JsonObject details = order.getAsJsonArray("line_items").get(0).getAsJsonObject().getAsJsonObject("additional_details");
        assertEquals(2701, details.getAsJsonArray("subscription_ids").get(0).getAsInt());
        assertEquals(12, details.get("duration").getAsInt());
        // 250 a month for 12 months
        assertEquals(3000.0, order.get("total_amount").getAsDouble(), 0.0);
        assertEquals("PENDING", order.get("payment_status").getAsString());
    }

    @Test
    public void anEmptyDurationIsRefusedWithoutAnOrder() {
        RenewSubscriptionFragment sheet = openSheetForVehicle101();
        ((LocoEditTextWithDropDown) sheet.requireView().findViewById(R.id.layout_select_order_duration)).setText("");

        sheet.requireDialog().findViewById(R.id.payment_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(texts(sheet.requireView()).contains("Enter a duration and choose its unit"));
        assertTrue(server.collection("orders").isEmpty());
    }

    /** As the vehicle list's row does for an expired vehicle (RenewSubscriptionFragment.newInstance(its id)). */
    static RenewSubscriptionFragment openSheetForVehicle101() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RenewSubscriptionFragment sheet = RenewSubscriptionFragment.Companion.newInstance(101);
        sheet.show(activity.getSupportFragmentManager(), "ORDER_SUMMARY_TAG");
        StartTest.waitFor(() -> texts(sheet.getView()).contains("GPS-YEAR"));
        return sheet;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view == null) return out;
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
