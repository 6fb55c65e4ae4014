package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonParser;
import com.ixlevio.common.activity.DeeplinkLandingActivity;
import com.ixlevio.documents.DocumentNavigationActivity;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import com.ixlevio.reports.activity.SubReportActivity;
import com.ixlevio.renewSubscription.activity.RenewSubscriptionNavigationActivity;
import com.ixlevio.webview.generalWebView.GeneralWebViewActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Links opened from another app (an ACTION_VIEW to the link screen), signed in from the start: each opens what its path names. */
public class DeeplinkTest extends UserWalk {
    private Activity link(String path) throws Exception {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.fleet.example" + path))
                .setClassName(RuntimeEnvironment.getApplication(), DeeplinkLandingActivity.class.getName()));
        return top();
    }

    @Test
    public void linksOpenTheHomesTabsAndTheScreensTheyName() throws Exception {
        signInFromStart();
        // tabs of the home that are not pinned (in "More")
        link("/home?screen=alerts");
        assertTrue(screen(), waitFor("Geofence entry"));
        link("/maintenance");
        assertTrue(screen(), waitFor("Oil change"));
        // the help screen: the home's Help tab, its tickets
        link("/support");
        assertTrue(screen(), waitFor("Raise a ticket") && waitFor("T502"));
        // the dashboard names no performance card: the home, on its dashboard
        assertTrue(link("/dashboard") instanceof V3LandingNavigationActivity);
        // a report without its type: the engine report of the link's vehicle (no engine-on time this week)
        assertTrue(link("/reports?vehicle_id=101") instanceof SubReportActivity);
        assertTrue(screen(), waitFor("Engine report") && waitFor("No input activity"));
        // the renewal screens: the subscriptions to renew, whose summary offers the discount codes
        assertTrue(link("/renew") instanceof RenewSubscriptionNavigationActivity);
        assertTrue(screen(), waitFor("KA05MN4321"));
        click("View summary");
        assertTrue(screen(), waitFor("10% off a year or more"));
        // a document
        assertTrue(link("/documents?document_id=401") instanceof DocumentNavigationActivity);
        assertTrue(screen(), waitFor("POL-401"));
        // a web page, in the app's web view
        assertTrue(link("/weblink?handler=webview&url=https://help.fleet.example/faq&title=Help") instanceof GeneralWebViewActivity);
        assertEquals("https://help.fleet.example/faq", shadowOf((WebView) view(R.id.web_view)).getLastLoadedUrl());

        // the sensors of the link's vehicle: its tank's capacity is saved for that vehicle
        server.collection("sensors").get(0).add("configuration_required",
                JsonParser.parseString("[{\"fuel_tank_id\": \"2301\", \"display_name\": \"Main tank\", \"type\": \"fuel_tank\"}]"));
        RecyclerView sensors = link("/sensors?vehicle_id=101").findViewById(R.id.sensor_recycler_view);
        assertTrue(screen(), waitUntil(() -> HomeTest.texts(sensors).contains("Fuel tank")));
        tap(TicketFeedbackTest.row(sensors, "Fuel tank"));
        type(R.id.input, "250");
        click(R.id.detailsBrandValue);
        click(android.R.id.button1);
        assertTrue(toast(), waitUntil(() -> server.collection("sensors").get(0).get("capacity").getAsDouble() == 250));
        assertTrue(toast(), waitUntil(() -> "Fuel tank capacity saved".equals(toast())));
        // each link took the place of the home already open: the task holds one home, under the last link's screen
        assertEquals(screen(), 1, stack.stream().filter(c -> c.get() instanceof V3LandingNavigationActivity).count());
    }
}
