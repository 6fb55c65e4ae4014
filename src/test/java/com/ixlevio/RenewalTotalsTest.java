package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.injection6.VehicleManager;
import backend.BackendServer;
import com.ixlevio.renewSubscription.fragments.RenewSubscriptionFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import prefs.PrefsManager;
import subscription.ui.RenewalDiscountFragment;

/** The renewal order summary of a billing account: a discount code is chosen, the sheet shows the total before it and the discount. */
@RunWith(RobolectricTestRunner.class)
public class RenewalTotalsTest {
    private BackendServer server;

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aChosenDiscountCodeShowsTheTotalBeforeItAndTheDiscount() throws Exception {
        server = TestBackend.signedIn();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> VehicleManager.Companion.getInstance().fetchVehicleStatusCounts(cont));
        // as the dashboard stores the account's billing status
        PrefsManager.getInstance().putBoolean("is_billing_enabled", true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RenewSubscriptionFragment sheet = RenewSubscriptionFragment.Companion.newInstance(101);
        sheet.show(activity.getSupportFragmentManager(), "ORDER_SUMMARY_TAG");

        // the applicable discount codes are offered in the duration picker
        StartTest.waitFor(() -> sheet.isAdded() && sheet.getChildFragmentManager().findFragmentByTag("Order Duration Bottom Sheet") != null);
        RenewalDiscountFragment picker = (RenewalDiscountFragment) sheet.getChildFragmentManager().findFragmentByTag("Order Duration Bottom Sheet");
        RecyclerView codes = picker.requireView().findViewById(R.id.recycler_view);
        StartTest.waitFor(() -> SubscriptionListTest.texts(codes).contains("10% off a year or more"));
        View row = null;
        for (int i = 0; i < codes.getChildCount(); i++) {
            if (SubscriptionListTest.texts(codes.getChildAt(i)).contains("10% off a year or more")) row = codes.getChildAt(i);
        }
        row.performClick();

        TextView code = sheet.requireView().findViewById(R.id.discount_code_text);
        StartTest.waitFor(() -> "YEAR10".equals(code.getText().toString()));
        // 250 a month for 12 months is 3000 before the code's 10%: the summary's total (2700) plus its discount (300)
        String total = ((TextView) sheet.requireView().findViewById(R.id.total_amount_text)).getText().toString();
        assertTrue(total, total.endsWith(" 3000.0"));
        String discount = ((TextView) sheet.requireView().findViewById(R.id.discount_amount_text)).getText().toString();
        assertTrue(discount, discount.endsWith("300.0"));
        assertTrue(server.collection("orders").isEmpty());
    }
}
