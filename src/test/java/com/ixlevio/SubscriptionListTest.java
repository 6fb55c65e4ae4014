package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.UserApi;
import app.injection2.AppComponentHolder;
import app.user.sync.CacheManager;
import backend.BackendServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import com.ixlevio.splash.SplashActivity;
import com.ixlevio.user.login.model.Credentials;
import com.ixlevio.user.login.model.LoginResponseData;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The subscriptions tab under "More" (feature fms_subscriptions_newui): the fleet's subscriptions, expired first, with the tab counts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SubscriptionListTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = TestBackend.start();
        JsonObject user = server.collection("users").get(0);
        user.getAsJsonArray("features").add("fms_subscriptions_newui");
        UserApi userApi = AppComponentHolder.getInstance().getCommonComponent().userApi();
        LoginResponseData login = userApi.emailLogin(new Credentials("asha@raologistics.example", "Fleet@123")).execute().body();
        CacheManager.Companion.saveUser(login.getDataBody().getUser(), false);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void subscriptionsTabListsTheExpiredSubscriptions() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the splash opens the home when the app's start-up work is done, before or after its update screen
        Intent next;
        do next = StartTest.waitForStart(splash);
        while (!V3LandingNavigationActivity.class.getName().equals(next.getComponent().getClassName()));
        V3LandingNavigationActivity home = Robolectric.buildActivity(V3LandingNavigationActivity.class, next).setup().visible().get();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        StartTest.waitFor(() -> tabs.getTabCount() > 0);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        RecyclerView more = home.findViewById(R.id.primary_list);
        StartTest.waitFor(() -> more != null && more.isShown() && texts(more).contains("Subscriptions"));
        more.getChildAt(texts(more).indexOf("Subscriptions")).performClick();

        StartTest.waitFor(() -> texts(home.findViewById(R.id.subscription_list_rv)).contains("GPS-YEAR"));
        List<String> shown = texts(home.findViewById(R.id.subscription_list_rv));
        assertTrue(shown.toString(), shown.contains("Select all"));
        assertEquals(shown.toString(), 2, shown.stream().filter("GPS-YEAR"::equals).count());
        // both seeded subscriptions have expired: the tabs count them
        List<String> tabTexts = texts(home.findViewById(R.id.filter_tabs_layout));
        assertTrue(tabTexts.toString(), tabTexts.containsAll(List.of("Expired", "2")));

        // the tab's "Orders" item opens the renewal screens' order list
        shadowOf(home).clickMenuItem(R.id.orderListFragment);
        assertEquals("order_list", shadowOf(home).getNextStartedActivity().getStringExtra("entry_source"));
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null) return out;
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1000, 4000);
        }
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
