package com.ixlevio.webview.generalWebView;

import kotlin.Lazy;
import kotlin.Unit;

import databinding.GeneralWebBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ui.extensions.ViewUtilsKt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.LiveData;

import com.ixlevio.R;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import app.util.ToastUtils;

import app.webview.LocoWebViewClient;
import app.webview.UrlViewModel;

import kotlin.text.StringsKt;

import app.webview.events.CloseWebViewEvent;

import app.provider.ActivityNavigator;

import app.base.BaseActivity2;

/**
 * The GeneralWebViewActivity class is an activity that serves as a container for a WebView.
 * It provides functionality for navigating back within the WebView history, handling URLs,
 * and displaying loading progress.
 */
public final class GeneralWebViewActivity extends BaseActivity2 {

    private String title = "";
    private String url;
    private GeneralWebBinding binding;
    private final Lazy viewModel = new androidx.lifecycle.ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(UrlViewModel.class),
            () -> this.getViewModelStore(),
            () -> this.getDefaultViewModelProviderFactory(),
            () -> {
                return this.getDefaultViewModelCreationExtras();  // default creation extras as no producer is provided
            });

    /**
     * Handles back navigation within the WebView. If WebView can go back, it does that,
     * else it finishes the activity, returning to the previous screen.
     */
    private void handleBackPress() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Processes incoming intent data to determine the URL to load.
     * Handles both directly provided URLs and deep links.
     * Also supports launching the webpage in an external browser if required by intent parameters.
     */
    private void loadIntentData() {
        Uri data = getIntent().getData();
        if (data != null) {
            String host = data.getHost();
            Uri deepLinkData;
            if (host != null) {
                String deepLink = getString(R.string.deep_link_scheme);
                String url = data.getQueryParameter("url");
                if (StringsKt.contains(host, deepLink, false) && url != null && !StringsKt.isBlank(url)) {
                    deepLinkData = data;
                } else {
                    deepLinkData = null;
                }
            } else {
                deepLinkData = null;
            }


            if (deepLinkData != null) {
                this.url = data.getQueryParameter("url");
                boolean openInCustomTab = Intrinsics.areEqual(data.getQueryParameter("handler"), "chrome");
                if (openInCustomTab) {
                    ActivityNavigator.Companion.openInChrome(this, false, this.url, null);
                    finish();
                    return;
                }
                title = data.getQueryParameter("title");
                if (title == null) {
                    title = getString(R.string.notifications);
                }

                getViewModel().setUrl(this.url);
                return;
            }
        }

        Intent titleIntent = getIntent();
        title = titleIntent != null ? titleIntent.getStringExtra("title") : null;
        Intent urlIntent = getIntent();
        url = urlIntent != null ? urlIntent.getStringExtra("url") : null;
        getViewModel().setUrl(url);
    }

    /**
     * Retrieves the ViewModel instance for handling URL logic.
     * This ensures that the ViewModel is scoped to the lifecycle of the activity,
     * and provides methods for setting up URL data from the intent.
     *
     * @return The {@link UrlViewModel} associated with this activity.
     */
    private UrlViewModel getViewModel() {
        return (UrlViewModel) viewModel.getValue();
    }

    /**
     * Callback for URL observation in the ViewModel. A blank URL shows an error and finishes
     * the activity; the URL is loaded into the WebView unless the WebView state is restored
     * from a saved state.
     *
     * @param urlToLoad The new URL that should be loaded into the WebView.
     */

    private static final Unit onUrlResolved(GeneralWebViewActivity activity, Bundle savedInstanceState, String urlToLoad) {
        if (urlToLoad == null || StringsKt.isBlank(urlToLoad)) {
            ToastUtils.showShortToast(activity.getString(R.string.something_wrong));
            activity.finish();
            return Unit.INSTANCE;
        }

        if (savedInstanceState == null || activity.binding.webView.restoreState(savedInstanceState) == null) {
            activity.binding.webView.loadUrl(urlToLoad);
        }

        return Unit.INSTANCE;
    }


    /**
     * Sets the title for the activity using the initialized title field.
     * If no title is provided, it defaults to the string resource `R.string.notifications`.
     * This method is typically used for the ActionBar or Toolbar of the activity.
     */
    private void applyTitle() {
        String toolbarTitle = title;
        if (toolbarTitle == null) {
            toolbarTitle = getString(R.string.notifications);
        }
        initializeChildActivityToolbar(toolbarTitle, true);
    }

    /**
     * Initializes and sets up the activity when it is first created. This method handles setting up
     * the binding to the layout, observing the ViewModel's LiveData for URL changes, configuring
     * the WebView, and loading the initial intent data.
     *
     * @param savedInstanceState If non-null, this activity is being re-constructed from a previous saved state.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isUserLoggedIn()) {
            return;
        }
        binding = GeneralWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final LiveData<String> urlLiveData = getViewModel().getUrlLiveData();
        Function1<String, Unit> unitFun1 = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String url) {
                return onUrlResolved(GeneralWebViewActivity.this, savedInstanceState, url);

            }

        };
        urlLiveData.observe(this, new FunctionObserver(unitFun1));

        // Configure WebView settings and client to handle web content appropriately.
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webView.setWebChromeClient(new ProgressWebChromeClient());
        binding.webView.setWebViewClient(new LocoWebViewClient(getActivityNavigator()));
        // Retrieve URL and title from the intent and pass the URL to the ViewModel.
        loadIntentData();
        applyTitle();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                handleBackPress();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding != null) {
            binding.webView.saveState(outState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ViewUtilsKt.registerEventBus(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ViewUtilsKt.unregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onWebViewEventReceived(CloseWebViewEvent eventBus) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        String message = eventBus.getMessage();
        if (Intrinsics.areEqual(message, "CLOSE_WEB_VIEW")) {
            finish();
        }
    }

    /**
     * Custom WebChromeClient to monitor and visually indicate the loading progress of a WebView.
     */
    public final class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Adjust the visibility of the progress bar based on the loading progress.
            if (newProgress == 100) {
                LoadingIndicatorView progressBar = binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "generalWebProgressBar");
                ViewUtilsKt.setGone(progressBar);
            } else {
                LoadingIndicatorView progressBar = binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "generalWebProgressBar");
                ViewUtilsKt.makeVisible(progressBar);
            }
        }
    }
}
