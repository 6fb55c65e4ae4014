package com.ixlevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.ixlevio.user.login.SubLoginActivity;
import com.ixlevio.webview.WebViewActivity;
import org.junit.Test;

/** Before any sign-in: the sign-in screen's FAQ lists the help articles, opens one, and closes back to the sign-in. */
public class SignInFaqTest extends UserWalk {
    @Test
    public void theFaqShowsItsArticlesAndClosesBackToTheSignIn() throws Exception {
        launch();
        assertTrue(screen(), waitUntil(() -> view(R.id.tv_faq) != null));
        click("FAQ");
        assertTrue(screen(), waitFor("Why is my vehicle offline?") && waitFor("How do I renew a subscription?"));

        // an article opens in the web view that needs no sign-in (it asked for one)
        click("Why is my vehicle offline?");
        assertTrue(screen(), top() instanceof WebViewActivity && find(top().getWindow().getDecorView(), "Why is my vehicle offline?", true) != null);
        assertEquals("https://help.fleet.example/offline", shadowOf((WebView) view(R.id.web_view)).getLastLoadedUrl());
        back();
        // back on the FAQ: did the article help?
        assertTrue(screen(), waitFor("My issue is resolved"));
        click("My issue is resolved");
        assertTrue(screen(), shows("How do I renew a subscription?"));

        // closing the FAQ leaves for the sign-in (an empty help screen stayed)
        click("Back");
        assertEquals(screen(), 1, stack.size());
        assertTrue(screen(), top() instanceof SubLoginActivity && shows("Sign in"));
    }
}
