package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import app.drivinglicense.DrivingLicenseController;
import com.google.gson.JsonObject;
import com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity;
import java.util.List;
import org.junit.Test;

/** Driving-licence verification from the drivers tab (More, Drivers, Verify driver; the home shows its verify-driver card): what the lookup page reads is shown, and saved with a phone number as a driver. */
public class DrivingLicenseTest extends UserWalk {
    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private JsonObject storedDriver(String licence) {
        for (JsonObject d : server.collection("drivers")) {
            if (d.has("license_number") && licence.equals(d.get("license_number").getAsString())) return d;
        }
        return null;
    }

    @Test
    public void licenceReadFromTheLookupPageIsSavedAsADriver() throws Exception {
        signInFromStart();
        // the home's verify-driver card shows too; the drivers tab leads to the same page
        assertTrue(screen(), view(R.id.verify_driver_card) != null);
        click("More");
        click("Drivers");
        assertTrue(screen(), waitFor("Selvam P"));
        clickMenu(R.id.action_verify_driver);
        assertTrue(screen(), waitUntil(() -> top() instanceof DrivingLicenseWebActivity));
        WebView web = (WebView) view(R.id.web_tnc);
        // the lookup page the sign-in stored from the backend's "jankari_url"
        String page = server.baseUrl() + "embed";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // the page loads and its script hands what it read to the screen's "app" bridge
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        DrivingLicenseController.WebAppBridge bridge = (DrivingLicenseController.WebAppBridge) shadowOf(web).getJavascriptInterface("app");
        bridge.logData("Current Status ACTIVE", "ACTIVE", "Ravi Kumar", "01-Apr-2015", "RTO Pune", "01-Apr-2015", "31-Mar-2035",
                "MH1220150001234", "1990-06-15");
        assertTrue(screen(), waitUntil(() -> view(R.id.after_scrap_view) != null));
        assertEquals("Ravi Kumar", text(R.id.name_text));
        assertEquals("MH1220150001234", text(R.id.license_number_text));
        assertEquals("31-Mar-2035", text(R.id.end_date_text));
        List<String> texts = HomeTest.texts(view(R.id.scrap_layout_main));
        assertEquals("Valid till", texts.get(texts.indexOf("31-Mar-2035") - 1));
        assertTrue(screen(), shows("Check another licence") && shows("Open drivers") && shows("Replay"));

        // a phone number of other than ten digits is refused
        EditText phone = (EditText) find("Driver's phone number");
        phone.setText("98765");
        click("Save driver");
        assertTrue(screen(), waitUntil(() -> "Please enter a valid phone number".equals(toast())));

        phone.setText("9876543210");
        click("Save driver");
        assertTrue(screen(), waitUntil(() -> view(R.id.phone_number_layout) != null));
        // once added, Save driver goes, so the driver can't be stored twice
        assertTrue(screen(), "Driver added".equals(toast()) && !shows("Save driver"));
        JsonObject driver = storedDriver("MH1220150001234");
        assertEquals("Ravi Kumar", driver.get("name").getAsString());
        assertEquals("9876543210", driver.get("phone_number").getAsString());
        assertEquals("ACTIVE", driver.get("license_status").getAsString());
        assertTrue(driver.get("dob").getAsLong() > 0);
        assertEquals("9876543210", text(R.id.phone_number_text));
    }
}
