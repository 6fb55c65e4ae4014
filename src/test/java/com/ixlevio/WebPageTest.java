package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.provider.ActivityNavigator;
import app.webview.LocoWebViewClient;
import backend.BackendServer;
import com.ixlevio.webview.generalWebView.GeneralWebViewActivity;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Web pages opened from the app, signed in as the seeded user: the app's web view and the browser-tab route. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    // The app keeps its API client for the process, so one backend serves the whole class.
    private static BackendServer server;
    private Activity host;

    @Before
    public void signIn() throws Exception {
        if (server == null) {
            server = TestBackend.signedIn();
        }
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private GeneralWebViewActivity open(String url) {
        new ActivityNavigator().openUrl(host, url, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        GeneralWebViewActivity page = Robolectric.buildActivity(GeneralWebViewActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void pageLoadsInTheAppsWebViewAndItsBrowserLinksOpenATab() {
        GeneralWebViewActivity page = open("help.fleet.example/faq");
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals("https://help.fleet.example/faq", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        GeneralWebViewActivity blank = open("");
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(blank.isFinishing());

        // a link on the page that asks for the browser opens a browser tab
        String link = "https://app.fleet.example/redirect_to_external_link?handler=chrome&url=https://maps.example/route";
        boolean handled = new LocoWebViewClient(new ActivityNavigator()).shouldOverrideUrlLoading(webView, request(link));
        assertTrue(handled);
        Intent tab = shadowOf(page).getNextStartedActivity();
        assertNotNull(tab);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://maps.example/route", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
