package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.injection6.VehicleManager;
import backend.AppEndpoint;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.common.newWidgets.LocoEditTextWithDropDown;
import com.ixlevio.renewSubscription.fragments.RenewSubscriptionFragment;
import com.ixlevio.R;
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
import org.robolectric.shadows.ShadowToast;
import renewal.banner.RenewalBannerFragment;

/** The renewal sheets, signed in as the seeded user: the expired vehicles are listed and a renewal is requested for them all; an order needs a duration. */
@RunWith(RobolectricTestRunner.class)
public class VehicleRenewalTest {
    // The app keeps its API client for the process, so one backend serves the whole class.
    private static BackendServer server;

    @Before
    public void signIn() throws Exception {
        if (server == null) {
            server = TestBackend.signedIn();
        }
        AppEndpoint.pointAppAt(RuntimeEnvironment.getApplication(), server);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> VehicleManager.Companion.getInstance().fetchVehicleStatusCounts(cont));
        server.collection("renewal_requests").clear();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void renewingAllExpiredVehiclesStoresOneRequestEach() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RenewalBannerFragment sheet = RenewalBannerFragment.Companion.newInstance(new Bundle());
        sheet.show(activity.getSupportFragmentManager(), "RENEWAL_DIALOG");
        StartTest.waitFor(() -> texts(sheet.getView()).contains("KA05MN4321"));
        List<String> shown = texts(sheet.requireView());
        assertTrue(shown.containsAll(List.of("Select all", "KA01AB1234", "KA05MN4321", "TN09CD7788")));

        RecyclerView list = sheet.requireView().findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        sheet.requireView().findViewById(R.id.renew_button).performClick();
        StartTest.waitFor(() -> sheet.requireView().findViewById(R.id.name_input) != null);
        ((EditText) sheet.requireView().findViewById(R.id.name_input)).setText("Asha Rao");
        EditText phone = sheet.requireView().findViewById(R.id.et_phone_number);
        phone.requestFocus();
        phone.setText("9876543210");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        sheet.requireView().findViewById(R.id.renew_button).performClick();

        StartTest.waitFor(() -> texts(sheet.getView()).contains(activity.getString(R.string.renewal_requested)));
        List<String> renewed = new ArrayList<>();
        for (JsonObject request : server.collection("renewal_requests")) {
            renewed.add(request.get("vehicle_id").getAsString());
            assertEquals("9876543210", request.get("phone_number").getAsString());
            assertEquals("Asha Rao", request.get("user_name").getAsString());
            assertEquals("IN", request.get("country_code").getAsString());
        }
        assertEquals(List.of("101", "102", "103"), renewed.stream().sorted().toList());
    }

    @Test
    public void aVehicleAlreadyUpForRenewalIsRefused() {
        JsonObject earlier = new JsonObject();
        earlier.addProperty("vehicle_id", 102);
        server.collection("renewal_requests").add(earlier);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putLong("VEH_ID", 102);
        args.putString("FRAGMENT", "RENEWAL_SINGLE_VEH");
        RenewalBannerFragment sheet = RenewalBannerFragment.Companion.newInstance(args);
        sheet.show(activity.getSupportFragmentManager(), "RENEWAL_DIALOG");
        StartTest.waitFor(() -> texts(sheet.getView()).contains("KA05MN4321") && sheet.getView().findViewById(R.id.et_phone_number) != null);

        ((EditText) sheet.requireView().findViewById(R.id.name_input)).setText("Asha Rao");
        EditText phone = sheet.requireView().findViewById(R.id.et_phone_number);
        phone.requestFocus();
        phone.setText("9876543210");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        sheet.requireView().findViewById(R.id.renew_button).performClick();

        StartTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Renewal failed for"));
        assertEquals(1, server.collection("renewal_requests").size());
    }

    @Test
    public void anEmptyDurationIsRefusedWithoutAnOrder() {
        // as the vehicle list's row opens the renewal sheet for an expired vehicle (RenewSubscriptionFragment.newInstance(its id))
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RenewSubscriptionFragment sheet = RenewSubscriptionFragment.Companion.newInstance(101);
        sheet.show(activity.getSupportFragmentManager(), "ORDER_SUMMARY_TAG");
        StartTest.waitFor(() -> texts(sheet.getView()).contains("GPS-YEAR"));
        ((LocoEditTextWithDropDown) sheet.requireView().findViewById(R.id.layout_select_order_duration)).setText("");

        sheet.requireDialog().findViewById(R.id.payment_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(texts(sheet.requireView()).contains("Enter a duration and choose its unit"));
        assertTrue(server.collection("orders").isEmpty());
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
