/*
 * Shows a web page in a WebView whose url, title and amount come either from intent extras or from
 * a DeeplinkEvent received on the event bus. For a plain launch, onCreate loads the extras and
 * sets the content view at once. When the intent carries a non-blank host, onCreate returns early;
 * onStart then registers for events and runs handleDeepLink. A matching event calls showPage,
 * which stores the url and title before setting the content view, and onContentViewReady builds
 * the toolbar and WebViewHelper from those fields. The back key walks WebView history before
 * finishing.
 */
package com.ixlevio.webview;

import org.greenrobot.eventbus.Subscribe;

import deeplink.DeeplinkEvent;
import deeplink.DeeplinkHandler;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import app.base.BaseActivity2;
import com.ixlevio.R;
import app.provider.ActivityNavigator;
import app.ui.extensions.ViewUtilsKt;
import app.util.ToastUtils;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import webscreen.WebViewHelper;

/**
 * Activity that shows a web page whose url and title come from the intent extras
 * or from a deep link.
 */
public final class WebViewActivity extends BaseActivity2 {

    private String title;
    private String url;
    /**
     * Stays null on the deep-link path, because onCreate returns before loadIntentExtras is
     * called.
     */
    private Double amount;

    /**
     * Null until onContentViewReady runs; onKeyDown checks for this before touching the WebView.
     */
    private WebViewHelper webViewHelper;

    /**
     * Loads the url, title and amount passed as intent extras.
     */
    private void loadIntentExtras() {
        Intent i = getIntent();
        url = i.getStringExtra("url");
        title = i.getStringExtra("title");
        if (title == null) {
            title = getString(R.string.notifications);
        }
        // A missing extra yields -1, which fails the amount > 0 checks in onKeyDown, so no delay
        // toast is shown.
        amount = i.getDoubleExtra("amount", -1);
    }

    private void handleDeepLink() {
        Uri data = getIntent().getData();
        if (data != null) {
            String value = data.getHost();
            if (value != null) {
                String deeplink = getString(R.string.deep_link_scheme);
                // Case-sensitive check (ignoreCase false) that the host contains the app's
                // deep-link scheme string; other hosts are ignored here.
                if (StringsKt.contains(value, deeplink, false)) {
                    String handler = data.getQueryParameter("handler");
                    // A handler value containing "chrome", such as handler=chrome, sends the url
                    // query value to Chrome and finishes this activity.
                    if (handler != null && StringsKt.contains(handler, "chrome", false)) {
                        String url = data.getQueryParameter("url");
                        ActivityNavigator.Companion.openInChrome(this, false, url, null);
                        finish();
                    }
                    DeeplinkHandler deeplinkHandler = DeeplinkHandler.INSTANCE;
                    Intent intent = getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                    deeplinkHandler.openWebView(intent);
                }
            }
        }
    }

    /**
     * Overridden with an empty body, so whatever the base class does in this hook is not run for
     * this screen.
     */
    @Override
    public void redirectIfNotLoggedIn() {
    }

    /**
     * Override the content view with a new content view, along with a new title
     *
     * @param contentUrl   new page content which is to be loaded
     * @param toolbarTitle the new title to be placed for the toolbar
     */
    private void showPage(final String contentUrl, final String toolbarTitle) {
        this.url = contentUrl;
        this.title = toolbarTitle;
        setupContentView(R.layout.activity_web_view, R.id.web_view);
    }

    @Override
    protected void onContentViewSet() {
    }

    @Override
    protected void onContentViewReady(View view) {
        initializeChildActivityToolbar(title, true);
        // Reads the fields set by loadIntentExtras or showPage, so those must be assigned before
        // the content view is set up.
        webViewHelper = new WebViewHelper(view, url, amount);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // if it's clicked from deeplink
        if (getIntent() != null && getIntent().getData() != null && getIntent().getData().getHost() != null
                && !StringsKt.isBlank(getIntent().getData().getHost())) {
            // Deep-link launches skip the extras and the layout here; the layout is set only when
            // onDeepLinkReceived gets a matching event.
            return;
        }
        loadIntentExtras();
        setupContentView(R.layout.activity_web_view, R.id.web_view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDeepLinkReceived(DeeplinkEvent eventBus) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        String message = eventBus.getMessage();
        if (Intrinsics.areEqual(message, "web_view")) {
            Object o = eventBus.getObject();
            Uri uri = o instanceof Uri ? (Uri) o : null;
            String url = uri != null ? uri.getQueryParameter("url") : null;
            String title = uri != null ? uri.getQueryParameter("title") : null;
            // Both url and title must be non-empty; otherwise the event is dropped and the current
            // page stays as it is.
            if (url != null && url.length() != 0 && title != null && title.length() != 0) {
                showPage(url, title);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webViewHelper != null) {
                        WebView helperWeb = webViewHelper.getWebView();
                        // A null WebView counts as having no history, so the activity finishes
                        // instead of going back.
                        boolean canGoBack = helperWeb != null && helperWeb.canGoBack();
                        if (canGoBack) {
                            webViewHelper.getWebView().goBack();
                            return true;
                        } else {
                            if (amount != null && amount > 0) {
                                ToastUtils.showShortToast(getString(R.string.transaction_delay_hold_on));
                            }
                            finish();
                            return true;
                        }
                    } else if (amount != null && amount > 0) {
                        ToastUtils.showShortToast(getString(R.string.transaction_delay_hold_on));
                    }
                    finish();
                    return true;
                default: {
                    return super.onKeyDown(keyCode, event);
                }
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ViewUtilsKt.registerEventBus(this);
        // Runs on every start, so the deep link in the same intent is handled again each time the
        // activity is started after a stop.
        handleDeepLink();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so events arrive only while the activity is
        // started.
        ViewUtilsKt.unregisterEventBus(this);
    }
}
