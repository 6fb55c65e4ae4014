/*
 * Publishes the url to load through urlLiveData.
 */
package app.webview;

import androidx.lifecycle.A_2;
import androidx.lifecycle.ViewModel;

public final class UrlViewModel extends ViewModel {
    private A_2<String> urlLiveData = new A_2<>();

    public final A_2<String> getUrlLiveData() {
        return this.urlLiveData;
    }

    /**
     * Null or empty input publishes an empty string. Anything else goes through withScheme, so a
     * value lacking a host gains an https prefix.
     */
    public final void setUrl(String url) {
        if (url == null || url.length() == 0) {
            A_2<String> liveData = this.urlLiveData;
            if (url == null) {
                url = "";
            }
            liveData.n(url);
            return;
        }
        this.urlLiveData.n(ExternalAppLauncher.INSTANCE.withScheme(url));
    }
}
