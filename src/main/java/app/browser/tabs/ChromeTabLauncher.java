/*
 * Opens a URL in a custom tab. The URL is trimmed and normalized through ChromeTabHelper, then a
 * CustomTabsIntent is built with the chosen title and toolbar color. The intent is pinned to a
 * package when DateRangeSelection supplies one, and it is launched only if the normalized URL
 * passes validation. Validation failures go to the ChromeTabListener instead of throwing, and
 * launch failures fall back to its openInBrowser.
 */
package app.browser.tabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import androidx.browser.customtabs.CustomTabsIntent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChromeTabLauncher {
    public static final ChromeTabLauncher INSTANCE = new ChromeTabLauncher();

    /**
     * Shared by every call through INSTANCE. ChromeTabHelper has no fields, so nothing carries
     * over between calls.
     */
    private static final ChromeTabHelper tabHelper = new ChromeTabHelper();

    private ChromeTabLauncher() {
    }

    /**
     * Checks run in order: emptiness first, then a match against Android's WEB_URL pattern.
     * Exactly one listener callback fires on failure, and true means the URL may be launched.
     */
    private boolean validateUrl(ChromeTabListener chromeTabListener, String url) {
        if (url.length() == 0) {
            chromeTabListener.onEmptyUrl();
            return false;
        } else if (!Patterns.WEB_URL.matcher(url).matches()) {
            chromeTabListener.onInvalidUrl();
            return false;
        } else {
            return true;
        }
    }

    public final void openUrl(
            Context context,
            String url,
            ChromeTabListener chromeTabListener,
            String host,
            boolean showOpenLinkText,
            int textColor,
            boolean changeColor,
            boolean mayLaunchUrlNeeded,
            Integer toolbarColor
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(chromeTabListener, "chromeTabListener");
        Intrinsics.checkNotNullParameter(host, "host");
        // The style color is always resolved, even when toolbarColor later replaces it.
        int color = tabHelper.resolveTextColor(context, textColor);
        if (toolbarColor != null) {
            color = toolbarColor.intValue();
        }
        Uri parse = Uri.parse(StringsKt.trim(url).toString());
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        String normalizedUrl = tabHelper.normalizeUrl(parse, host);
        CustomTabsIntent.Builder builder;
        // With changeColor, the builder is tied to the helper's session, and mayLaunchUrl is
        // called first for a valid URL. Otherwise a plain builder is used.
        if (changeColor) {
            if (normalizedUrl.length() != 0 && Patterns.WEB_URL.matcher(normalizedUrl).matches()) {
                tabHelper.mayLaunchUrl(Uri.parse(normalizedUrl), null, null);
            }
            builder = new CustomTabsIntent.Builder(tabHelper.getSession());
        } else {
            builder = new CustomTabsIntent.Builder();
        }
        CustomTabsIntent customTabsIntent = builder.setShowTitle(showOpenLinkText).setToolbarColor(color).build();
        Intrinsics.checkNotNullExpressionValue(customTabsIntent, "build(...)");
        String packageToUse = new DateRangeSelection().getPackageNameToUse(context);
        // Without a package name the intent is left for the system to resolve, and
        // mayLaunchUrlNeeded has no effect.
        if (packageToUse != null) {
            Intent intent = customTabsIntent.intent;
            intent.setPackage(packageToUse);
            if (mayLaunchUrlNeeded) {
                // setFlags replaces any flags already on the intent instead of adding to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        // Validation runs on the normalized URL, so an unwrapped target from the url parameter is
        // what must be well formed.
        if (validateUrl(chromeTabListener, normalizedUrl)) {
            Uri preparedUri = Uri.parse(normalizedUrl);
            Intrinsics.checkNotNullExpressionValue(preparedUri, "parse(...)");
            tabHelper.launchCustomTab(context, customTabsIntent, preparedUri, chromeTabListener);
        }
    }

}
