/*
 * Drives a WebView that loads a licence lookup page, hides the page's site chrome and reads
 * licence details out of it through a JavaScript bridge exposed as app. The constructor registers
 * on the event bus, configures the WebView and its client, loads the start URL and wires the
 * buttons. Page scripts call WebAppBridge. logData either stores an AfterScrapConfig and hands the
 * switch to the result view to a HandlerPoster, or posts run_data_scrap_task. This same object
 * receives that event and injects the extraction script again. Bridge calls are ignored unless the
 * current page is on the start page's host. release undoes the bus registration.
 */
package app.drivinglicense;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import accesscontrol.NavigationPermissionsManager;

import animation.DampedOscillationInterpolator;

import app.binding.DrivingLicenseBinding;
import app.binding.ScrapFormBinding;
import app.drivinglicense.config.AfterScrapConfig;
import app.image.AnimationIds;
import app.image.AppResourceIds;
import app.image.IntegerIds;
import threading.HandlerPoster;
import app.ui.extensions.ViewUtilsKt;
import app.util.ToastUtils;

import com.ixlevio.accesscontrol.model.ReadWriteAssignPermissions;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DrivingLicenseController {
    /**
     * Set only by logData once the page reports a current licence. showAfterScrapView and
     * onSaveClicked read it, and throw an uninitialized-property exception while it is still null.
     */
    private AfterScrapConfig afterScrapConfig;
    private Context context;
    private final DrivingLicenseBinding binding;
    private final String tag = DrivingLicenseController.class.getName();
    /**
     * Both URL fields are volatile because WebViewClient callbacks write them, while bridge
     * methods read them from the WebView's own background thread.
     */
    private volatile Uri startPageUri;
    private volatile String currentPageUrl;

    /**
     * The order of these calls matters: the bridge and the client must be installed before
     * loadPage starts loading, or callbacks for the first page would be missed. A null str loads
     * nothing and leaves startPageUri null, so every bridge call is then ignored.
     */
    public DrivingLicenseController(Context context2, DrivingLicenseBinding drivingLicenseBinding, String str) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(drivingLicenseBinding, "binding");
        this.context = context2;
        this.binding = drivingLicenseBinding;
        ViewUtilsKt.registerEventBus(this);
        setupWebView();
        setupWebViewClient();
        loadPage(str);
        bindClickListeners();
    }

    /**
     * Plays the bounce animation on animatedIcon, using a damped-oscillation interpolator whose
     * amplitude and frequency come from integer resources. When that ends, rotatingIcon turns to a
     * resource-defined angle over a resource-defined duration. Both showAfterScrapView and the
     * replay button call this.
     */
    private final void animateRotation() {
        Animation loadAnimation = AnimationUtils.loadAnimation(this.context, AnimationIds.bounce);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                DrivingLicenseController.this.getBinding().scrapLayoutMain.rotatingIcon.animate()
                        .rotation(DrivingLicenseController.this.getContext().getResources().getInteger(IntegerIds.rotationDegrees))
                        .setDuration(DrivingLicenseController.this.getContext().getResources().getInteger(IntegerIds.rotationDuration))
                        .start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override
            public void onAnimationStart(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
        });
        loadAnimation.setInterpolator(new DampedOscillationInterpolator(this.context.getResources().getInteger(IntegerIds.interpolatorAmplitude), this.context.getResources().getInteger(IntegerIds.interpolatorFrequency)));
        this.binding.scrapLayoutMain.animatedIcon.startAnimation(loadAnimation);
    }

    /**
     * Moves the progress indicator and the WebView in opposite directions: true shows the
     * indicator and hides the page, false does the reverse.
     */
    private final void setLoadingVisibility(boolean z10) {
        LoadingIndicatorView loadingIndicatorView = this.binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(loadingIndicatorView, "progressBar");
        ViewUtilsKt.setVisibilityOrHide(loadingIndicatorView, z10, true);
        WebView webView = this.binding.webTnc;
        Intrinsics.checkNotNullExpressionValue(webView, "webTnc");
        ViewUtilsKt.setVisibilityOrHide(webView, !z10, true);
    }

    private final void setupWebViewClient() {
        this.binding.webTnc.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                // Both onPageStarted and onPageFinished record the URL, so host checks compare
                // against the page actually loading, including after redirects.
                DrivingLicenseController.this.currentPageUrl = url;
                DrivingLicenseController.this.setLoadingVisibility(false);
                // Scripts are injected after every finished load, because each new page discards
                // what was injected into the previous one.
                DrivingLicenseController.this.injectPageScripts();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                DrivingLicenseController.this.currentPageUrl = url;
                DrivingLicenseController.this.setLoadingVisibility(true);
                super.onPageStarted(view, url, bitmap);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(error, "error");
                super.onReceivedError(view, request, error);
                // onReceivedError can fire for subresources as well as the main frame, and each
                // call reloads the whole page.
                DrivingLicenseController.this.reloadWebView();
            }
        });
    }

    /**
     * Replaces the WebView and progress bar with the result panel and fills six text fields from
     * afterScrapConfig. The save layout and the add-driver text are shown only when driver
     * permissions exist and isWritable is exactly TRUE; null permissions or a null flag count as
     * not writable. logData stores the config before posting this.
     */
    private final void showAfterScrapView() {
        animateRotation();
        LinearLayout linearLayout = this.binding.afterScrapView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "afterScrapView");
        ViewUtilsKt.makeVisible(linearLayout);
        RelativeLayout relativeLayout = this.binding.scrapLayoutMain.saveLayout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "saveLayout");
        NavigationPermissionsManager.Companion companion = NavigationPermissionsManager.Companion;
        ReadWriteAssignPermissions driverPermissions = companion.getDriverPermissions();
        boolean z10 = driverPermissions != null ? Intrinsics.areEqual(driverPermissions.isWritable(), Boolean.TRUE) : false;
        AfterScrapConfig afterScrapConfig3 = null;
        ViewUtilsKt.setVisibilityOrHide(relativeLayout, z10, true);
        TextView textView = this.binding.scrapLayoutMain.addDriverText;
        Intrinsics.checkNotNullExpressionValue(textView, "addDriverText");
        ReadWriteAssignPermissions driverPermissions2 = companion.getDriverPermissions();
        ViewUtilsKt.setVisibilityOrHide(textView, driverPermissions2 != null ? Intrinsics.areEqual(driverPermissions2.isWritable(), Boolean.TRUE) : false, true);
        WebView webView = this.binding.webTnc;
        Intrinsics.checkNotNullExpressionValue(webView, "webTnc");
        ViewUtilsKt.setGone(webView);
        LoadingIndicatorView loadingIndicatorView = this.binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(loadingIndicatorView, "progressBar");
        ViewUtilsKt.setGone(loadingIndicatorView);
        TextView textView2 = this.binding.scrapLayoutMain.nameText;
        AfterScrapConfig afterScrapConfig2 = this.afterScrapConfig;
        // Each of these lazy-property checks throws if logData has not yet stored a config.
        if (afterScrapConfig2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("afterScrapConfig");
            afterScrapConfig2 = null;
        }
        textView2.setText(afterScrapConfig2.getName());
        TextView textView3 = this.binding.scrapLayoutMain.licenseNumberText;
        AfterScrapConfig afterScrapConfig4 = this.afterScrapConfig;
        if (afterScrapConfig4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("afterScrapConfig");
            afterScrapConfig4 = null;
        }
        textView3.setText(afterScrapConfig4.getLicenseNumber());
        TextView textView4 = this.binding.scrapLayoutMain.dateOfIssueText;
        AfterScrapConfig afterScrapConfig5 = this.afterScrapConfig;
        if (afterScrapConfig5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("afterScrapConfig");
            afterScrapConfig5 = null;
        }
        textView4.setText(afterScrapConfig5.getDateOfIssue());
        TextView textView5 = this.binding.scrapLayoutMain.endDateText;
        AfterScrapConfig afterScrapConfig6 = this.afterScrapConfig;
        if (afterScrapConfig6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("afterScrapConfig");
            afterScrapConfig6 = null;
        }
        textView5.setText(afterScrapConfig6.getEndDate());
        TextView textView6 = this.binding.scrapLayoutMain.issuingOfficeText;
        AfterScrapConfig afterScrapConfig7 = this.afterScrapConfig;
        if (afterScrapConfig7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("afterScrapConfig");
            afterScrapConfig7 = null;
        }
        textView6.setText(afterScrapConfig7.getInitialIssuingOffice());
        TextView textView7 = this.binding.scrapLayoutMain.dateOfBirthText;
        AfterScrapConfig afterScrapConfig8 = this.afterScrapConfig;
        if (afterScrapConfig8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("afterScrapConfig");
        } else {
            afterScrapConfig3 = afterScrapConfig8;
        }
        textView7.setText(afterScrapConfig3.getDateOfBirth());
    }

    private final void bindClickListeners() {
        this.binding.scrapLayoutMain.resetButton.setOnClickListener(view -> onResetClicked(this, view));
        this.binding.scrapLayoutMain.openDriverPageButton.setOnClickListener(view -> onOpenDriverPageClicked(view));
        this.binding.scrapLayoutMain.saveButtonLayout.button.setOnClickListener(view -> onSaveClicked(this, view));
        this.binding.scrapLayoutMain.replayAnimationButton.setOnClickListener(view -> onReplayAnimationClicked(this, view));
    }

    private static final void onResetClicked(DrivingLicenseController drivingLicenseController, View view) {
        drivingLicenseController.resetToInitialState();
    }

    private static final void onOpenDriverPageClicked(View view) {
        // Only the message is given, so the payload takes BaseEvent's default.
        EventBus.getDefault().post(new DriverPageEvent("open_driver_page"));
    }

    /**
     * Saving needs the phone input to pass isValidLicenseNumber. If it does, the input text is
     * copied into afterScrapConfig as the phone number and save_driver is posted with the config
     * as payload; otherwise the invalid-number toast is shown. afterScrapConfig must already be
     * set, or the uninitialized-property check throws.
     */
    private static final void onSaveClicked(DrivingLicenseController drivingLicenseController, View view) {
        if (drivingLicenseController.isValidLicenseNumber()) {
            AfterScrapConfig afterScrapConfig2 = drivingLicenseController.afterScrapConfig;
            AfterScrapConfig afterScrapConfig3 = null;
            if (afterScrapConfig2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("afterScrapConfig");
                afterScrapConfig2 = null;
            }
            afterScrapConfig2.setPhoneNumber(String.valueOf(drivingLicenseController.binding.scrapLayoutMain.phoneNumberInput.getText()));
            EventBus eventBus = EventBus.getDefault();
            AfterScrapConfig afterScrapConfig4 = drivingLicenseController.afterScrapConfig;
            if (afterScrapConfig4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("afterScrapConfig");
            } else {
                afterScrapConfig3 = afterScrapConfig4;
            }
            eventBus.post(new DriverPageEvent("save_driver", afterScrapConfig3));
            return;
        }
        ToastUtils.showShortToast(drivingLicenseController.context.getString(AppResourceIds.invalidNumberError));
    }

    private static final void onReplayAnimationClicked(DrivingLicenseController drivingLicenseController, View view) {
        drivingLicenseController.animateRotation();
    }

    /**
     * This tests the phone number input, not a licence field: it is valid only at exactly 10
     * characters. A null Editable becomes the text "null", which has 4 characters, and fails.
     * Characters are not checked, so "12345abcde" passes.
     */
    private final boolean isValidLicenseNumber() {
        return String.valueOf(this.binding.scrapLayoutMain.phoneNumberInput.getText()).length() == 10;
    }

    /**
     * JavaScript must be enabled both for the injected javascript: URLs and for page scripts
     * calling WebAppBridge through the name app.
     */
    private final void setupWebView() {
        WebView webView = this.binding.webTnc;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebAppBridge(), "app");
    }

    /**
     * The start URI is parsed before loading so that later host checks have something to compare
     * against.
     */
    private final void loadPage(String str) {
        if (str != null) {
            this.startPageUri = Uri.parse(str);
            this.binding.webTnc.loadUrl(str);
        }
    }

    private boolean isPageFromStartSite() {
        Uri start = this.startPageUri;
        String current = this.currentPageUrl;
        if (start == null || current == null) {
            return false;
        }
        Uri uri = Uri.parse(current);
        String host = start.getHost();
        return host != null && host.equalsIgnoreCase(uri.getHost())
                && (Intrinsics.areEqual(start.getScheme(), uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()));
    }

    /**
     * Injects two scripts that rely on the page's $ function. The first hides headers, footers and
     * navigation so only the form stays visible. The second attaches a click handler to spans
     * containing Check; that handler calls app.makeToast once per #mymain element, which here
     * starts an extraction pass.
     */
    private final void injectPageScripts() {
        this.binding.webTnc.loadUrl("javascript:$('.skip-navigation-section,.logo-header-section,.navbar>.container,.vahan-footer-section,.navigation-background-nav,.navbar-header,.navbar-default,.borderstyle,.header-main').css({'display':'none'});\n$('nav').css('cssText',\"display: none !important;\" );");
        this.binding.webTnc.loadUrl("javascript:$('span:contains(\"Check\")').click(function () {\n$( \"#mymain\" ).text(function( index ) {\napp.makeToast(\"Toast displayed\");});\n});");
    }

    private final void reloadWebView() {
        this.binding.webTnc.reload();
    }

    /**
     * Returns the screen to the lookup view. It stops the icon animation, reloads the page, shows
     * the WebView, and hides the result panel and the phone-number row. It then recomputes save
     * and add-driver visibility with the same writable rule as showAfterScrapView.
     * afterScrapConfig is left unchanged.
     */
    private final void resetToInitialState() {
        this.binding.scrapLayoutMain.animatedIcon.clearAnimation();
        reloadWebView();
        WebView webView = this.binding.webTnc;
        Intrinsics.checkNotNullExpressionValue(webView, "webTnc");
        ViewUtilsKt.makeVisible(webView);
        LinearLayout linearLayout = this.binding.afterScrapView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "afterScrapView");
        ViewUtilsKt.setGone(linearLayout);
        LinearLayout linearLayout2 = this.binding.scrapLayoutMain.phoneNumberLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "phoneNumberLayout");
        ViewUtilsKt.setGone(linearLayout2);
        RelativeLayout relativeLayout = this.binding.scrapLayoutMain.saveLayout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "saveLayout");
        NavigationPermissionsManager.Companion companion = NavigationPermissionsManager.Companion;
        ReadWriteAssignPermissions driverPermissions = companion.getDriverPermissions();
        ViewUtilsKt.setVisibilityOrHide(relativeLayout, driverPermissions != null ? Intrinsics.areEqual(driverPermissions.isWritable(), Boolean.TRUE) : false, true);
        TextView textView = this.binding.scrapLayoutMain.addDriverText;
        Intrinsics.checkNotNullExpressionValue(textView, "addDriverText");
        ReadWriteAssignPermissions driverPermissions2 = companion.getDriverPermissions();
        ViewUtilsKt.setVisibilityOrHide(textView, driverPermissions2 != null ? Intrinsics.areEqual(driverPermissions2.isWritable(), Boolean.TRUE) : false, true);
    }

    /**
     * Posting instead of calling directly matters because bridge methods run off the main thread.
     * The MAIN thread mode of the subscriber brings the WebView call back onto the UI thread.
     */
    private final void postRunScrapTask() {
        EventBus.getDefault().post(new DriverPageEvent("run_data_scrap_task"));
    }

    /**
     * Acts only on run_data_scrap_task. The injected script hides parts of the result tables and
     * reads status, name, issue date, issuing office, start and end dates, licence number and date
     * of birth from fixed table positions. It passes these, with the whole details text, to
     * app.logData. If the details lack Current, logData posts this event again, so passes repeat
     * until it appears or the host check fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSubmitButtonClicked(DriverPageEvent driverPageEvent) {
        Intrinsics.checkNotNullParameter(driverPageEvent, "driverWebViewEventBus");
        if (Intrinsics.areEqual(driverPageEvent.getMessage(), "run_data_scrap_task")) {
            this.binding.webTnc.loadUrl("javascript:$('.ui-outputpanel > .table:nth-child(5)').css(\"display\",\"none\");\n$('.ui-datatable-tablewrapper > table').css(\"display\",\"none\");\n$('.borderstyle,.header-main,.vahan-footer-section').css({'display':'none'});\n$('.font-bold:contains(\"Class\")').css(\"display\",\"none\");\n$('.ui-outputpanel > .table:nth-child(4) tr td:first-child').css(\"display\",\"none\");var Details = $('.ui-outputpanel > .table:nth-child(2) tr').text();var LicenseStatus = $('.ui-outputpanel > .table:nth-child(2) tr:first-child td:last-child').text();\nvar Name = $('.ui-outputpanel > .table:nth-child(2) tr:nth-child(2) td:last-child').text();\nvar DateOfIssue = $('.ui-outputpanel > .table:nth-child(4) tr:nth-child(1) td:nth-child(2)').text();var initialIssuingOffice = $('.ui-outputpanel > .table:nth-child(4) tr:nth-child(2) td:nth-child(2)').text();var StartDate = $('.ui-outputpanel > .table:nth-child(8) tr:nth-child(1) td:nth-child(2)').text();var EndDate = $('.ui-outputpanel > .table:nth-child(8) tr:nth-child(1) td:nth-child(3)').text();var LicenseNumber = $('.input').val();var DateOfBirth = $('.ui-calendar input').val();app.logData(Details,LicenseStatus,Name,DateOfIssue,initialIssuingOffice,StartDate,EndDate,LicenseNumber,DateOfBirth);");
        }
    }

    /**
     * Shows the phone-number row with a copy of the typed number and hides the save layout and the
     * add-driver text.
     */
    public final void showPhoneNumberLayout() {
        LinearLayout linearLayout = this.binding.scrapLayoutMain.phoneNumberLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "phoneNumberLayout");
        ViewUtilsKt.makeVisible(linearLayout);
        ScrapFormBinding scrapFormBinding = this.binding.scrapLayoutMain;
        scrapFormBinding.phoneNumberText.setText(String.valueOf(scrapFormBinding.phoneNumberInput.getText()));
        RelativeLayout relativeLayout = this.binding.scrapLayoutMain.saveLayout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "saveLayout");
        ViewUtilsKt.setGone(relativeLayout);
        TextView textView = this.binding.scrapLayoutMain.addDriverText;
        Intrinsics.checkNotNullExpressionValue(textView, "addDriverText");
        ViewUtilsKt.setGone(textView);
    }

    public final DrivingLicenseBinding getBinding() {
        return this.binding;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Removes the controller from the event bus and stops the icon animation.
     */
    public final void release() {
        ViewUtilsKt.unregisterEventBus(this);
        this.binding.scrapLayoutMain.animatedIcon.clearAnimation();
    }

    /** Receives callbacks from the page's scripts under the name "app". */
    public final class WebAppBridge {
        public WebAppBridge() {
        }

        /**
         * Delegates to the outer controller's view code, so it must run on the UI thread.
         */
        private final void showAfterScrap() {
            DrivingLicenseController.this.showAfterScrapView();
        }

        /**
         * Called by the extraction script on the WebView's background thread. A null argument
         * throws at the checks below before anything else happens. After the host check, the
         * Current test is case-sensitive because the third argument turns ignoreCase off. A match
         * is treated as a finished result; anything else requests another extraction pass.
         */
        @JavascriptInterface
        public final void logData(String details, String status, String name, String dateOfIssue,
                String initialIssuingOffice, String startDate, String endDate, String licenseNumber, String dateOfBirth) {
            Intrinsics.checkNotNullParameter(details, "details");
            Intrinsics.checkNotNullParameter(status, "status");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(dateOfIssue, "dateOfIssue");
            Intrinsics.checkNotNullParameter(initialIssuingOffice, "initialIssuingOffice");
            Intrinsics.checkNotNullParameter(startDate, "startDate");
            Intrinsics.checkNotNullParameter(endDate, "endDate");
            Intrinsics.checkNotNullParameter(licenseNumber, "licenseNumber");
            Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
            if (!DrivingLicenseController.this.isPageFromStartSite()) {
                return;
            }
            if (StringsKt.contains(details, "Current", false)) {
                ViewUtilsKt.unregisterEventBus(this);
                DrivingLicenseController.this.afterScrapConfig = new AfterScrapConfig(status, name, dateOfIssue, initialIssuingOffice, endDate, startDate, licenseNumber, dateOfBirth);
                // The view swap goes to a HandlerPoster instead of running here, because this
                // thread is not the UI thread.
                new HandlerPoster(() -> showAfterScrap(), true);
                return;
            }
            DrivingLicenseController.this.postRunScrapTask();
        }

        /**
         * Shows no toast: the message is ignored, and a call from a page on the start host only
         * starts an extraction pass.
         */
        @JavascriptInterface
        public final void makeToast(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            if (!DrivingLicenseController.this.isPageFromStartSite()) {
                return;
            }
            DrivingLicenseController.this.postRunScrapTask();
        }
    }
}
