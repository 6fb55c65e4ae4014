package webscreen;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a page in the screen's web view and keeps its navigation inside it. The amount, when given, is the
 * payment that the page settles; the activity tells the user to wait for it when they leave.
 */
public class WebViewHelper {
    private final WebView webView;

    public WebViewHelper(View view, String url, Double amount) {
        webView = (WebView) view;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public WebView getWebView() {
        return webView;
    }
}
