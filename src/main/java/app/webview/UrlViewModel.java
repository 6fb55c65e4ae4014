/*
 * Publishes the url to load through urlLiveData.
 */
package app.webview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class UrlViewModel extends ViewModel {
    private MutableLiveData<String> urlLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> getUrlLiveData() {
        return this.urlLiveData;
    }

    /**
     * Null or empty input publishes an empty string. Anything else goes through withScheme, so a
     * value lacking a host gains an https prefix.
     */
    public final void setUrl(String url) {
        if (url == null || url.length() == 0) {
            MutableLiveData<String> liveData = this.urlLiveData;
            if (url == null) {
                url = "";
            }
            liveData.postValue(url);
            return;
        }
        this.urlLiveData.postValue(ExternalAppLauncher.INSTANCE.withScheme(url));
    }
}
