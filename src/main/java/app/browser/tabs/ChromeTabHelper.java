/*
 * Helpers for ChromeTabLauncher. normalizeUrl adds a missing https scheme and unwraps a target
 * carried in the url parameter on a given host. resolveTextColor reads one color from a style.
 * launchCustomTab opens the built intent and falls back to the listener when no activity can show
 * it.
 */
package app.browser.tabs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChromeTabHelper {
    public final boolean mayLaunchUrl(Uri url, Bundle headers, List<Bundle> otherLikelyBundles) {
        return false;
    }

    public final CustomTabsSession getSession() {
        return null;
    }

    public final void launchCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri, ChromeTabListener chromeTabListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(customTabsIntent, "customTabsIntent");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(chromeTabListener, "chromeTabListener");
        try {
            customTabsIntent.launchUrl(context, uri);
        } catch (ActivityNotFoundException e) {
            String url = uri.toString();
            Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
            chromeTabListener.openInBrowser(context, url);
        }
    }

    public final int resolveTextColor(Context context, int attrColor) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Reads a single attribute from the style resource attrColor. Index 0 in getColor refers
        // to that one attribute, and the fixed default is returned when the style does not set it.
        TypedArray resolved = context.obtainStyledAttributes(attrColor, new int[]{16842904});
        Intrinsics.checkNotNullExpressionValue(resolved, "obtainStyledAttributes(...)");
        int color = resolved.getColor(0, -16777216);
        resolved.recycle();
        return color;
    }

    public final String normalizeUrl(Uri url, String urlHost) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(urlHost, "urlHost");
        String schema = url.getScheme();
        // The host is read from the URL as given, before any scheme is added. A schemeless input
        // such as example.com/a parses with a null host, so the url parameter is only unwrapped
        // for inputs that already carry a scheme.
        String host = url.getHost();
        Uri schemedUri = url;
        if (schema == null) {
            Uri parse = Uri.parse(Intrinsics.stringPlus("https://", url));
            Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
            schemedUri = parse;
        }
        Uri checkedUri = schemedUri;
        // a link on the given host may wrap the real target in its "url" query parameter
        if (Intrinsics.areEqual(host, urlHost)) {
            if (schemedUri.getQueryParameter("url") != null) {
                checkedUri = Uri.parse(schemedUri.getQueryParameter("url"));
                Intrinsics.checkNotNullExpressionValue(checkedUri, "parse(...)");
            }
        }
        String normalized = checkedUri.toString();
        Intrinsics.checkNotNullExpressionValue(normalized, "toString(...)");
        return normalized;
    }
}
