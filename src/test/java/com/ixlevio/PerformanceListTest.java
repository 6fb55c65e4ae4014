package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.injection2.AppComponentHolder;
import app.injection6.VehicleManager;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel;
import com.ixlevio.splash.SplashActivity;
import dashboard.assetlocator.PerformanceCardsController;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dashboard's mileage card: "View all" opens the performance list of every vehicle. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceListTest extends TestBackend.SignedIn {
    @Before
    public void startApp() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartTest.waitFor(() -> VehicleManager.Companion.getInstance().hasGpsVehicle());
    }

    @Test
    public void viewAllListsTheFleet() throws Exception {
        DashboardDynamicCardsModel cards = AppComponentHolder.getInstance().getCommonComponent().partnerApi()
                .getDynamicCards().execute().body();
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout container = new LinearLayout(home);
        new PerformanceCardsController(container).updateCards(cards);
        assertEquals("Mileage", ((TextView) container.getChildAt(0).findViewById(R.id.performance_card_title)).getText().toString());
        container.getChildAt(0).findViewById(R.id.performance_card_view_all).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();

        DashboardActivity screen = Robolectric.buildActivity(DashboardActivity.class, opened).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StartTest.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() >= 3;
        });
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            numbers.add(((TextView) list.getChildAt(i).findViewById(R.id.vehicle_number_text)).getText().toString());
        }
        numbers.sort(null);
        assertEquals(List.of("KA01AB1234", "KA05MN4321", "TN09CD7788"), numbers);
    }
}
