package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import app.util.LogoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.ixlevio.newNavigation.landing.V3LandingNavigationActivity;
import com.ixlevio.webview.ssoLogin.SsoLoginWebViewActivity;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** Single sign-on from the sign-in screen: the provider's page on the app's server signs the user in through the page's JavaScript bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInTest.LinkMovementMethodShadow.class)
public class SsoLoginTest extends TestBackend.Started {
    @Test
    public void providerPageSignsInAndTheHomeOpens() throws Exception {
        server.collection("users").get(0).addProperty("consent_given", false);
        Activity login = SignInTest.openSignInFromTheStart();
        login.findViewById(R.id.tv_sso_login).performClick();
        Intent open = StartTest.waitForStart(login);
        assertEquals(SsoLoginWebViewActivity.class.getName(), open.getComponent().getClassName());
        SsoLoginWebViewActivity screen = Robolectric.buildActivity(SsoLoginWebViewActivity.class, open).setup().get();
        WebView web = screen.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(web);
        String url = page.getLastLoadedUrl();
        assertEquals(server.baseUrl() + "sso/login?client_id=", url);

        // the user signs in on the provider's page, which then calls the app's bridge
        String html = post(url, "login_id=asha%40raologistics.example&password=Fleet%40123");
        Matcher call = Pattern.compile("Authentication\\.success\\((.*)\\);").matcher(html);
        assertTrue(html, call.find());
        JsonArray args = JsonParser.parseString("[" + call.group(1) + "]").getAsJsonArray();
        SsoLoginWebViewActivity.JsBridge bridge = (SsoLoginWebViewActivity.JsBridge) page.getJavascriptInterface("Authentication");

        // a page from anywhere else is not heard
        page.getWebViewClient().onPageStarted(web, "http://elsewhere.example/sso", null);
        bridge.success(args.get(0).getAsString(), args.get(1).getAsString(), args.get(2).getAsString());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new LogoutManager().isLoggedIn());
        assertNull(shadowOf(screen).peekNextStartedActivity());

        page.getWebViewClient().onPageStarted(web, url, null);
        bridge.success(args.get(0).getAsString(), args.get(1).getAsString(), args.get(2).getAsString());
        Intent next = StartTest.waitForStart(screen);
        assertEquals(V3LandingNavigationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new LogoutManager().isLoggedIn());
        assertTrue(server.collection("users").get(0).get("consent_given").getAsBoolean());

        // the screen hears no later sign-in event (the home's own user fetch would open a second home);
        // the home shows the user's tabs and "More" entries
        assertFalse(EventBus.getDefault().isRegistered(screen));
        V3LandingNavigationActivity home = Robolectric.buildActivity(V3LandingNavigationActivity.class, next).setup().visible().get();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        StartTest.waitFor(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        StartTest.waitFor(() -> HomeTest.texts(home.findViewById(R.id.primary_list)).contains("Help"));
    }

    private static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
