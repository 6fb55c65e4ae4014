/*
 * Decides, for each navigation inside a web view, whether the page loads in place or is routed
 * elsewhere. It checks three cases in order: explicit external redirect links, then partner order
 * payment return links, then other hosts that a known external app can handle.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.image.AppResourceIds;
import app.provider.ActivityNavigator;
import app.webview.events.CloseWebViewEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

public final class LocoWebViewClient extends WebViewClient {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SIZE = 8;
    /**
     * Opens in-app destinations for redirects and partner orders.
     */
    private final ActivityNavigator activityNavigator;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public LocoWebViewClient(ActivityNavigator activityNavigator) {
        Intrinsics.checkNotNullParameter(activityNavigator, "activityNavigator");
        this.activityNavigator = activityNavigator;
    }

    /**
     * True only when the path passes the StringsKt.contains check for partner_orders/ and the query passes
     * it for the payment link status key; a null path or null query gives false.
     */
    private final boolean isPartnerOrderPaymentLink(Uri uri) {
        boolean containsPath;
        boolean containsStatus;
        String path = uri.getPath();
        if (path != null) {
            containsPath = StringsKt.contains(path, "partner_orders/", false);
            if (containsPath) {
                String query = uri.getQuery();
                if (query != null) {
                    containsStatus = StringsKt.contains(query, "razorpay_payment_link_status", false);
                    if (containsStatus) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds a browsable VIEW intent in a new task. Any exception while starting it falls back to
     * loading the uri in the web view; with a null web view or null context, nothing happens.
     */
    private final void openInExternalApp(WebView webView, Uri uri) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(uri.toString()));
            Context context = webView == null ? null : webView.getContext();
            if (context == null) {
                return;
            }
            context.startActivity(intent);
        } catch (Exception unused) {
            if (webView == null) {
                return;
            }
            webView.loadUrl(uri.toString());
        }
    }

    /**
     * Opens the partner order first, then passes a CloseWebViewEvent tagged CLOSE_WEB_VIEW to
     * EventBus.getDefault().post.
     */
    private final void closeWebView(String orderId, Context context) {
        this.activityNavigator.openPartnerOrder(orderId, context);
        EventBus.getDefault().post(new CloseWebViewEvent("CLOSE_WEB_VIEW"));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        boolean isExternalRedirect;
        if (webResourceRequest == null) {
            return false;
        }
        Uri url = webResourceRequest.getUrl();
        if (url == null) {
            return false;
        }
        String uri = url.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        isExternalRedirect = StringsKt.contains(uri, "redirect_to_external_link", false);
        Context context = null;
        // Redirect links carry the target in the url query parameter. app_name only selects this
        // route, and its value is not read further.
        if (isExternalRedirect) {
            Uri parse = Uri.parse(uri);
            String queryParameter = parse.getQueryParameter("app_name");
            String queryParameter2 = parse.getQueryParameter("url");
            if (queryParameter != null) {
                if (queryParameter2 != null) {
                    Uri parse2 = Uri.parse(queryParameter2);
                    Intrinsics.checkNotNullExpressionValue(parse2, "parse(...)");
                    openInExternalApp(webView, parse2);
                }
            } else {
                String queryParameter3 = parse.getQueryParameter("handler");
                // A matching handler value sends the target to openInChrome; any other or missing
                // handler goes to openUrl with false.
                if (queryParameter3 != null && queryParameter3.equals("chrome")) {
                    ActivityNavigator.AlertDetailsLauncher companion2 = ActivityNavigator.Companion;
                    Context context2 = webView != null ? webView.getContext() : null;
                    Boolean bool = Boolean.FALSE;
                    companion2.openInChrome(context2, bool, queryParameter2, null);
                } else {
                    ActivityNavigator activityNavigator = this.activityNavigator;
                    if (webView != null) {
                        context = webView.getContext();
                    }
                    activityNavigator.openUrl(context, queryParameter2, false);
                }
            }
            // Every redirect route consumes the url, so the web view never loads the redirect link
            // itself.
            return true;
        } else if (isPartnerOrderPaymentLink(url)) {
            String path = url.getPath();
            Context context3 = webView == null ? null : webView.getContext();
            if (path != null && context3 != null) {
                // The order id is whatever StringsKt.substringAfter derives from the path with the
                // partner_orders/ marker. Without a path or context nothing opens, yet loading is
                // still blocked.
                closeWebView(StringsKt.substringAfter(path, "partner_orders/", path), context3);
            }
            return true;
        } else {
            String host = url.getHost();
            Context hostContext;
            // Pages on the app's own host stay inside the web view
            if (Intrinsics.areEqual(host, (webView == null || (hostContext = webView.getContext()) == null) ? null : hostContext.getString(AppResourceIds.app_web_host))) {
                return false;
            }
            // Other hosts load in place unless hasExternalHandler, given no app keyword, finds a
            // known app among the activities that can view the url.
            if (!ExternalAppLauncher.INSTANCE.hasExternalHandler(url, webView == null ? null : webView.getContext(), null)) {
                return false;
            }
            openInExternalApp(webView, url);
            return true;
        }
    }
}
