package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.app.Activity;
import app.config2.ServerConfig;
import app.provider.ActivityNavigator;
import app.drivinglicense.DrivingLicenseController;
import com.google.gson.JsonObject;
import com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Driving-licence verification: what the lookup page reads is shown, and saved with a phone number as a driver. */
@RunWith(RobolectricTestRunner.class)
public class DrivingLicenseTest extends TestBackend.SignedIn {
    private static String text(DrivingLicenseWebActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonObject storedDriver(String licence) {
        for (JsonObject d : server.collection("drivers")) {
            if (d.has("license_number") && licence.equals(d.get("license_number").getAsString())) return d;
        }
        return null;
    }

    @Test
    public void licenceReadFromTheLookupPageIsSavedAsADriver() {
        // the lookup page's address, as the sign-in stores it from the backend's "jankari_url"
        String page = server.baseUrl() + "embed";
        ServerConfig.getInstance().setVahaanWebUrl(page);
        // the drivers tab's "verify driver" opens the screen through ActivityNavigator.openVerifyDriver
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ActivityNavigator().openVerifyDriver(host, "Verify driver", "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        DrivingLicenseWebActivity activity = Robolectric.buildActivity(DrivingLicenseWebActivity.class, intent).setup().visible().get();
        WebView web = activity.findViewById(R.id.web_tnc);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // the page loads and its script hands what it read to the screen's "app" bridge
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        DrivingLicenseController.WebAppBridge bridge = (DrivingLicenseController.WebAppBridge) shadowOf(web).getJavascriptInterface("app");
        bridge.logData("Current Status ACTIVE", "ACTIVE", "Ravi Kumar", "01-Apr-2015", "RTO Pune", "01-Apr-2015", "31-Mar-2035",
                "MH1220150001234", "1990-06-15");
        StartTest.waitFor(() -> activity.findViewById(R.id.after_scrap_view).isShown());
        assertEquals("Ravi Kumar", text(activity, R.id.name_text));
        assertEquals("MH1220150001234", text(activity, R.id.license_number_text));
        assertEquals("31-Mar-2035", text(activity, R.id.end_date_text));

        // a phone number of other than ten digits is refused
        EditText phone = activity.findViewById(R.id.phone_number_input);
        phone.setText("98765");
        activity.findViewById(R.id.button).performClick();
        StartTest.waitFor(() -> "Please enter a valid phone number".equals(ShadowToast.getTextOfLatestToast()));

        phone.setText("9876543210");
        activity.findViewById(R.id.button).performClick();
        StartTest.waitFor(() -> activity.findViewById(R.id.phone_number_layout).isShown());
        JsonObject driver = storedDriver("MH1220150001234");
        assertEquals("Ravi Kumar", driver.get("name").getAsString());
        assertEquals("9876543210", driver.get("phone_number").getAsString());
        assertEquals("ACTIVE", driver.get("license_status").getAsString());
        assertTrue(driver.get("dob").getAsLong() > 0);
        assertEquals("9876543210", text(activity, R.id.phone_number_text));
    }
}
