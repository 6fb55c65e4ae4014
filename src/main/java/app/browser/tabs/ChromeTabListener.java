/*
 * Callbacks the custom-tab launcher uses to report empty or invalid URLs and to open a URL outside
 * a custom tab.
 */
package app.browser.tabs;

import android.content.Context;

public interface ChromeTabListener {
    void openInBrowser(Context context, String url);

    void onInvalidUrl();

    void onEmptyUrl();
}
