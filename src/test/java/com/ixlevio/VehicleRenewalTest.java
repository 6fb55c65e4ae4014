package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.api.UserApi;
import app.injection2.AppComponentHolder;
import app.injection6.VehicleManager;
import app.user.sync.CacheManager;
import backend.AppEndpoint;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.ixlevio.R;
import com.ixlevio.user.login.model.Credentials;
import com.ixlevio.user.login.model.LoginResponseData;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import renewal.banner.RenewalBannerFragment;

/** The renewal sheet, signed in as the seeded user: the expired vehicles are listed and a renewal is requested for them all. */
@RunWith(RobolectricTestRunner.class)
public class VehicleRenewalTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start(0);
        AppEndpoint.pointAppAt(RuntimeEnvironment.getApplication(), server);
        UserApi userApi = AppComponentHolder.getInstance().getCommonComponent().userApi();
        LoginResponseData login = userApi.emailLogin(new Credentials("asha@raologistics.example", "Fleet@123")).execute().body();
        CacheManager.Companion.saveUser(login.getDataBody().getUser(), false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> VehicleManager.Companion.getInstance().fetchVehicleStatusCounts(cont));
    }

    @After
    public void stopBackend() {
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
        ((EditText) sheet.requireView().findViewById(R.id.et_phone_number)).setText("9876543210");
        StartTest.waitFor(() -> true);
        sheet.requireView().findViewById(R.id.renew_button).performClick();

        StartTest.waitFor(() -> texts(sheet.getView()).contains(activity.getString(R.string.renewal_requested)));
        List<String> renewed = new ArrayList<>();
        for (JsonObject request : server.collection("renewal_requests")) {
            renewed.add(request.get("vehicle_id").getAsString());
            assertEquals("9876543210", request.get("phone_number").getAsString());
            assertEquals("Asha Rao", request.get("user_name").getAsString());
        }
        assertEquals(List.of("101", "102", "103"), renewed.stream().sorted().toList());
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
